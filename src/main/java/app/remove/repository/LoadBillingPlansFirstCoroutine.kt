/*
 * Asks the repository to refresh its SKU details through one suspending run call.
 */
package app.remove.repository

import ixvelio.app.remove.repository.SubscriptionRepository

class LoadBillingPlansFirstCoroutine(private val repository: SubscriptionRepository) {
    suspend fun run() {
        repository.refreshSkuDetails()
    }
}
