/*
 * Checks the repository's current purchases and, if any entry is in the PURCHASED state, sends the
 * list to the purchase channel. The loading indicator is shown only while the purchases are read.
 */
package app.premium

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

class PurchasedQueryJob(
    private val viewModel: PremiumPlanViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.loadingState.emit(PurchaseEvent.ShowLoading)
        // Reading first() from a StateFlow returns its current value without waiting, so null
        // means nothing is sent.
        val first = viewModel.subscriptionRepository.purchases.asStateFlow().first()
        val list = first
        viewModel.loadingState.emit(PurchaseEvent.HideLoading)
        var hasPurchased = false
        if (list != null) {
            val iterator = list.iterator()
            // Stops at the first PURCHASED entry; entries in any other state don't count.
            while (true) {
                if (iterator.hasNext()) {
                    val next = iterator.next()
                    if (next.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        hasPurchased = true
                        break
                    }
                } else {
                    break
                }
            }
            if (hasPurchased) {
                // The whole list is sent, including entries that are not purchased, and the
                // observer reports the SKU of its first entry.
                viewModel.purchaseChannel.send(list)
            }
        }
    }
}
