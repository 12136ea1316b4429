/*
 * Queries subscription and in-app product details at the same time and merges them into
 * PremiumProductItem values, each paired with its remote-config plan. The two nested classes
 * filter the premium plan list by type and pass those product ids to querySkuDetails; run starts
 * both as async children of the supplied scope and awaits them together.
 */
package app.remove.repository

import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import premium.PremiumProductItem
import ixvelio.app.remove.repository.SubscriptionRepository

class QueryProductDetailsCoroutine(
    private val scope: CoroutineScope,
    private val repository: SubscriptionRepository
) {

    suspend fun run() = scope.run {
        listOf(
            async { QuerySubsDetailsCoroutine(repository).run() },
            async { QueryInAppDetailsCoroutine(repository).run() }
        ).awaitAll()
            .run {
                // Null results are dropped; subscription products come before in-app ones, each
                // group sorted by PremiumPlanProductComparator, and a product with no plan of
                // equal productId gets a null plan.
                filterNotNull().map {
                    val plans = RemoteConfigRepository.getPremiumPlans() ?: emptyList()
                    (it.productDetailsList ?: emptyList()).sortedWith(PremiumPlanProductComparator<ProductDetails>(plans))
                }
                    .flatten()
                    .map { PremiumProductItem(plan = repository.remoteConfig.getPremiumPlans()?.firstOrNull { plan -> plan.productId == it.productId }, productDetail = it) }
            }
    }

    class QueryInAppDetailsCoroutine(private val repository: SubscriptionRepository) {
        suspend fun run() = (repository.remoteConfigRepository.getPremiumPlans() ?: emptyList()).run {
            repository.querySkuDetails(
                "inapp",
                ArrayList(this.filter { it.isInApp() }.map { it.productId ?: "" })
            )
        }

    }

    class QuerySubsDetailsCoroutine(private val repository: SubscriptionRepository) {
        suspend fun run() = (repository.remoteConfigRepository.getPremiumPlans() ?: emptyList()).run {
            repository.querySkuDetails(
                "subs",
                ArrayList(this.filter { it.isSubscription() }
                    .map { it.productId ?: "" })
            )
        }
    }
}
