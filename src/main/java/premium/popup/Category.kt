/*
 * A RecyclerView adapter over a fixed list of benefits, meant for a ViewPager2. startLoop drives
 * the pager on a timer and wraps around with a modulo, so it must be run in a coroutine whose
 * cancellation ends it, typically one tied to the view's lifecycle.
 */
package premium.popup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ixvelio.app.remove.R
import kotlinx.coroutines.delay

/**
 * The premium pop-up's carousel of benefits (item_premium_plan), shown in a ViewPager2 that
 * startLoop turns page by page, back to the first after the last.
 */
class Category(
    private val items: List<PremiumPlanItem>,
) : RecyclerView.Adapter<Category.ItemViewHolder>() {

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both views are looked up once per holder, so binding a page only sets its text.
         */
        val title: TextView = view.findViewById(R.id.tvPlanItemTitle)
        val description: TextView = view.findViewById(R.id.tvPlanItemDescription)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_premium_plan, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        // A null title shows as empty text.
        holder.title.text = item.title.orEmpty()
        holder.description.text = item.description
    }

    /** Moves the pager to the next page every intervalMillis until the caller is cancelled. */
    suspend fun startLoop(pager: ViewPager2, intervalMillis: Long) {
        // The loop never ends on its own; cancelling the calling coroutine ends it at the next
        // delay.
        while (true) {
            delay(intervalMillis)
            // With 0 or 1 items there is no other page to move to, so the loop only waits.
            if (itemCount > 1) {
                // Example: with 3 items on page 2, (2 + 1) % 3 = 0, so the pager smooth-scrolls
                // back to the first page.
                pager.setCurrentItem((pager.currentItem + 1) % itemCount, true)
            }
        }
    }
}
