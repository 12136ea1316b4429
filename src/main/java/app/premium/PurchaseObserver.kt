/*
 * Turns purchase lists that arrive on the view model's purchase channel into analytics events and
 * a success dialog. Invoking the observer with a scope collects the channel as a flow. It suspends
 * until the channel closes or the calling coroutine is cancelled. Each received list is handed to
 * the nested collector.
 */
package app.premium

import android.os.Bundle
import androidx.core.os.bundleOf
import app.remove.base.BaseActivity
import com.android.billingclient.api.Purchase
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.premium.PremiumPlanActivity

class PurchaseObserver(
    private val activity: PremiumPlanActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // With receiveAsFlow, each sent list is received once, so if another collector also reads
        // this channel, a given list reaches only one of them.
        val purchaseFlow = activity.viewModel.purchaseChannel.receiveAsFlow()
        val purchaseSuccessCollector = PurchaseSuccessCollector(activity)
        purchaseFlow.collect(purchaseSuccessCollector)
    }

    class PurchaseSuccessCollector(
        private val activity: PremiumPlanActivity,
    ) : FlowCollector<List<Purchase>> {
        override suspend fun emit(list: List<Purchase>) {
            // Empty lists are ignored, with no event and no dialog.
            if (list.isNotEmpty()) {
                // Only the first SKU of the first purchase is reported; if that purchase has no
                // SKUs, product_id falls back to an empty string.
                val firstOrNull = list.first().skus.firstOrNull()
                var data = firstOrNull ?: ""
                val bundle = Bundle()
                bundle.putAll(bundleOf("product_id" to data))
                Firebase.analytics.logEvent("POPUP_PURCHASED_SUCCESSFULLY", bundle)
                var data1 = firstOrNull ?: ""
                val bundle1 = Bundle()
                bundle1.putAll(bundleOf("product_id" to data1))
                Firebase.analytics.logEvent("PREMIUM_PLAN_PURCHASED_SUCCESS", bundle1)
                // Confirming the dialog runs FinishWithSourceAction on the activity.
                BaseActivity.showConfirmDialog(activity, title = activity.getString(R.string.popup_purchase_success_title), message = activity.getString(R.string.popup_purchase_success_body), confirmCallback = { FinishWithSourceAction(activity).invoke() })
            }
        }
    }
}
