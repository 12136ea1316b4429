/*
 * Wraps the repository's connection start in a class with a suspending run method.
 */
package app.remove.repository

import ixvelio.app.remove.repository.SubscriptionRepository

class LaunchBillingFlowCoroutine(private val repository: SubscriptionRepository) {
    suspend fun run(){
        repository.startConnection()
    }
}
