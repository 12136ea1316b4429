/*
 * Fetches subscription and in-app purchases in parallel, then processes them together.
 */
package app.remove.repository

import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import ixvelio.app.remove.repository.SubscriptionRepository

internal suspend fun refreshPurchases(repository: SubscriptionRepository) = coroutineScope {
    // Null results are dropped; if both are null, takeIf yields null and nothing is processed, but
    // two empty lists still go through.
    val purchases = listOf(
        async { repository.fetchPurchases(BillingClient.SkuType.SUBS) },
        async { repository.fetchPurchases(BillingClient.SkuType.INAPP) },
    )
        .awaitAll()
        .filterNotNull()
        .takeIf { it.isNotEmpty() }

    if (purchases != null) {
        repository.processPurchases(purchases.flatten())
    }
}
