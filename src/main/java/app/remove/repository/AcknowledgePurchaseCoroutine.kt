package app.remove.repository

import android.text.TextUtils
import kotlinx.coroutines.CompletableDeferred
import ixvelio.app.remove.repository.SubscriptionRepository
import t5.a_2
import t5.d_2
import t5.f0_2
import t5.j_2
import t5.m0_2
import t5.n0_2

class AcknowledgePurchaseCoroutine(private val purchaseToken: String?, private val repository: SubscriptionRepository) {
    suspend fun run() : Boolean{
        val params = a_2()
        // A null token throws before any client check; an empty token gets past this and is caught
        // by the isEmpty branch below.
        params.a = purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
        // Without a billing client this returns false and no request or listener is made.
        val client = repository.billingClient?: return false
        val completableDeferred = CompletableDeferred<j_2>()
        val listener = d_2(completableDeferred)
        if (!client.v()) {
            listener.a(f0_2.l)
        }else if (TextUtils.isEmpty(params.a)) {
            listener.a(f0_2.i)
        }else if (!client.m) {
            listener.a(f0_2.b)
        } else {
            // Schedules the request on the client's worker with a 30 s timeout; null means it could not be scheduled
            val callable =
                client.z(m0_2(client,params, listener),
                    30000L, n0_2(listener, 0),
                    client.w()
                )
            if (callable == null) {
                listener.a(client.y())
            }
        }
        // Suspends until the deferred is completed; only a result code of 0 counts as success.
        return completableDeferred.await().a == 0

    }
}
