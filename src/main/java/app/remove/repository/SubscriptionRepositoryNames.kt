/*
 * Gives SubscriptionRepository members the names their callers use; each extension or wrapper
 * forwards straight to an existing member or function and adds no logic.
 */
package app.remove.repository

import com.android.billingclient.api.Purchase
import ixvelio.app.remove.repository.SubscriptionRepository

/** queryPurchasesSuspendable under the name the purchases refresh calls it by. */
internal suspend fun SubscriptionRepository.fetchPurchases(productType: String?): List<Purchase>? =
    queryPurchasesSuspendable(productType)

/** The repository's remote config, under the name the product queries read it by. */
internal val SubscriptionRepository.remoteConfigRepository: RemoteConfigRepository
    get() = remoteConfig

/** refreshPurchases as the second plan-loading step runs it. */
internal class PurchasesRefresh(private val repository: SubscriptionRepository) {
    /**
     * Each run calls refreshPurchases afresh with the same repository.
     */
    suspend fun run() = refreshPurchases(repository)
}
