package app.remove.repository

import kotlinx.coroutines.CompletableDeferred
import ixvelio.app.remove.repository.SubscriptionRepository
import t5.e_2
import t5.f0_2
import t5.k0_2
import t5.l0_2
import t5.m_2
import t5.q_2

class QueryProductDetailsByTypeCoroutine(
    private val repository: SubscriptionRepository,
    private val query: q_2
) {
    suspend fun run() : m_2? {
        // With no client this returns null, unlike the branches below, which report through the
        // listener.
        val billingClient = repository.billingClient?: return null
        val completableDeferred = CompletableDeferred<m_2>()
        val listener = e_2(completableDeferred)
        // Each early branch passes an empty list with its result code to the listener.
        if (!billingClient.v()) {
            listener.a(f0_2.l, ArrayList())
        } else if (!billingClient.r) {
            listener.a(f0_2.q, ArrayList())
        } else {
            // Schedules the request on the client's worker with a 30 s timeout; null means it could not be scheduled
            val callable =
                billingClient.z(k0_2(billingClient,query, listener),
                    30000L, l0_2(listener),
                    billingClient.w()
                )
            if (callable == null) {
                listener.a(billingClient.y(), ArrayList())
            }
        }
        // Suspends until the deferred is completed; this method adds no timeout of its own.
        return completableDeferred.await()
    }
}
