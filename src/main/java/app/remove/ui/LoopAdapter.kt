/*
 * Fakes an endless carousel by reporting the item list CYCLING_COUNT times over, while a coroutine
 * steps a ViewPager2 forward one page per delay. Both methods cast the adapter to CarouselAdapter,
 * so a subclass that is not one fails with ClassCastException.
 */
package app.remove.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import carousel.CarouselAdapter
import kotlinx.coroutines.delay

abstract class LoopAdapter<T : Any, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    companion object {
        const val CYCLING_COUNT = 69
        const val INITIAL_COUNT = 2
    }


    final override fun getItemCount() = (this as CarouselAdapter)
        .items
        .let { it.size * CYCLING_COUNT }


    suspend fun startLoop(pager: ViewPager2, delayMillis: Long) {
        if (itemCount == 0) return

        // Set initial position of viewpager
        val adapter = this as CarouselAdapter

        val startPosition = adapter.items.size * INITIAL_COUNT
        val endPosition = adapter.items.size * (CYCLING_COUNT - INITIAL_COUNT)


        pager.setCurrentItem(startPosition, false)
        delay(delayMillis)

        // Start looping
        while (true) {

            // With 3 items, start is 6 and end is 201: pages 6 to 199 advance by one, while page
            // 200 or any position outside that range jumps back to 6.
            val nextItem = pager.currentItem.takeIf {
                it >= startPosition && it < endPosition - 1
            }?.plus(1) ?: startPosition

            pager.setCurrentItem(nextItem, true)
            delay(delayMillis)
        }
    }
}
