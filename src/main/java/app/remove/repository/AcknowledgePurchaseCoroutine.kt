package app.remove.repository

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.acknowledgePurchase
import ixvelio.app.remove.repository.SubscriptionRepository

class AcknowledgePurchaseCoroutine(private val purchaseToken: String?, private val repository: SubscriptionRepository) {
    suspend fun run() : Boolean{
        // A null token throws before any client check; an empty token is refused by the client.
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchaseToken ?: throw IllegalArgumentException("Purchase token must be set"))
            .build()
        // Without a billing client this returns false and no request is made.
        val client = repository.billingClient?: return false
        // Only an OK result counts as success.
        return client.acknowledgePurchase(params).responseCode == BillingClient.BillingResponseCode.OK
    }
}
