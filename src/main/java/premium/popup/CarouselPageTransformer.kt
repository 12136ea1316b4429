/*
 * ViewPager2 calls transformPage for each attached page as scrolling moves it: position is 0 for
 * the current page and -1 or 1 for its neighbours. For example, with width 1000, endOffset 100 and
 * position 1, translationX is -900 and scale is 0.85.
 */
package premium.popup

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * Lays the carousel's pages itemWidth wide, with the neighbours peeking in: each page is moved
 * toward the current one by endOffset per page of distance, and pages away from the centre are
 * shown slightly smaller.
 */
class CarouselPageTransformer(
    private val endOffset: Float,
    private val itemWidth: Int,
) : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        // layoutParams is reassigned only when the width differs, since each assignment requests a
        // new layout.
        if (page.layoutParams.width != itemWidth) {
            page.layoutParams = page.layoutParams.apply { width = itemWidth }
        }
        // Before a page is first laid out its width is 0, so itemWidth stands in.
        val pageWidth = page.width.takeIf { it > 0 } ?: itemWidth
        // A page one position away sits endOffset from the current page's edge.
        page.translationX = -position * (pageWidth - endOffset)
        // The shrink is capped at one page away, so position 2 also gives 0.85.
        val scale = 1f - MIN_SCALE_STEP * abs(position).coerceAtMost(1f)
        page.scaleX = scale
        page.scaleY = scale
    }

    private companion object {
        const val MIN_SCALE_STEP = 0.15f
    }
}
