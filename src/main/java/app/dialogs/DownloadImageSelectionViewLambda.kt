/*
 * Collects the view model's discount percent and, for each emitted value, writes it into the sale
 * badge text, showing the badge only when the value is above zero.
 */
package app.dialogs

import android.view.View
import kotlinx.coroutines.flow.collect
import ixvelio.app.remove.R

suspend fun DownloadImageSelectionViewLambda(fragment: DownloadImageSelectionFragment) {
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
