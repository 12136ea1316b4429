/*
 * Mirrors each discount percent from the view model onto the sale badge, hiding the badge for zero
 * or negative values and showing the formatted percent otherwise.
 */
package app.dialogs

import android.view.View
import kotlinx.coroutines.flow.collect
import ixvelio.app.remove.R

suspend fun SimpleDownloadImageViewLambda(fragment: SimpleDownloadImageFragment)  {

    fragment.viewModel.discountPercent.collect {
        fragment.binding.badge.apply {
            visibility = if (it > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
            text = fragment.getString(R.string.premium_plan_badge_sale, it)
        }
    }
}
