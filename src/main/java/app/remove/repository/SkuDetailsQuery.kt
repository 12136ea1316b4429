/*
 * Builds PlanSkuDetails by querying Play in parallel for the subscription and in-app product ids
 * of the remote-config premium plans, then pairing each returned SKU with the plan of the same
 * product id.
 */
package app.remove.repository

import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import model.PlanSkuDetails
import ixvelio.app.remove.repository.SubscriptionRepository

internal suspend fun querySkuDetails(repository: SubscriptionRepository): List<PlanSkuDetails> = coroutineScope {
    val purchases =
        listOf(
            // Query subscription.
            async {
                // A plan without productId still enters the query list, as an empty string.
                val skuList = (repository.remoteConfig.getPremiumPlans() ?: listOf()).filter { it.isSubscription() }.map { it.productId ?: "" }
                repository.queryPurchases("subs", ArrayList(skuList))
            },
            // Query purchase one-time.
            async {
                val skuList = (repository.remoteConfig.getPremiumPlans() ?: listOf()).filter { it.isInApp() }.map { it.productId ?: "" }
                repository.queryPurchases("inapp", ArrayList(skuList))
            }
        )
            .awaitAll()
            .filterNotNull()
            .map { result ->
                val skuList = repository.remoteConfig.getPremiumPlans() ?: listOf()
                // A result with no details list contributes nothing.
                val skuDetailsList = result.skuDetailsList ?: listOf()
                // Each type's details are ordered against the plan list, and subscriptions stay
                // ahead of in-app items because awaitAll keeps input order.
                skuDetailsList.sortedWith(SkuDetailsPlanComparator<SkuDetails>(skuList))
            }
            .flatten()
            .map { skuDetails -> PlanSkuDetails(repository.remoteConfig.getPremiumPlans()?.firstOrNull { it.productId == skuDetails.sku }, skuDetails = skuDetails) }

    return@coroutineScope purchases
}
