/*
 * Runs a PurchasesRefresh over the repository inside coroutineScope, so run waits for any child
 * coroutines started there.
 */
package app.remove.repository

import kotlinx.coroutines.coroutineScope
import ixvelio.app.remove.repository.SubscriptionRepository

class LoadBillingPlansSecondCoroutine(private val repository: SubscriptionRepository) {
    suspend fun run() {
        coroutineScope{
            PurchasesRefresh(repository).run()
        }
    }

}
