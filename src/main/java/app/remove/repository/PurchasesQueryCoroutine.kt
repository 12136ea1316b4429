package app.remove.repository

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.queryPurchasesAsync
import ixvelio.app.remove.repository.SubscriptionRepository

// Returns the purchases of the given type, or null when there is no client or the query did not succeed.
internal suspend fun SubscriptionRepository.queryPurchasesSuspendable(productType: String?): List<Purchase>? {
    if (productType == null) {
        // A null product type is a caller error and throws instead of returning null.
        throw IllegalArgumentException("Product type must be set")
    }

    // The query is skipped when billingClient is null.
    val purchasesResult = billingClient?.queryPurchasesAsync(productType)

    if (purchasesResult != null) {
        val purchases = purchasesResult.purchasesList
        if (purchases != null &&
            purchasesResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK
        ) {
            return purchases
        }
    }
    return null
}
