package app.remove.repository

import android.text.TextUtils
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import kotlinx.coroutines.CompletableDeferred
import ixvelio.app.remove.repository.SubscriptionRepository
import t5.f0_2
import t5.g0_2
import t5.g_2
import t5.j0_2
import t5.u_2

/** Queries the SKU details described by [request]; null when there is no billing client. */
internal suspend fun SubscriptionRepository.querySkuDetailsByType(
    request: SkuDetailsParams
): SkuDetailsResult? {
    // Without a client, null is returned. Every later exit reports through the listener and
    // returns whatever completes the deferred.
    val billingClient = billingClient ?: return null
    val deferred = CompletableDeferred<SkuDetailsResult>()
    val listener = g_2(deferred)

    // A client that is not ready, an empty type or a null list is reported as an error with no
    // details, before any item is built.
    if (!billingClient.isReady) {
        listener.a(f0_2.l, null)
        return deferred.await()
    }

    val skuType = request.skuType
    val skuList = request.skusList
    if (TextUtils.isEmpty(skuType)) {
        listener.a(f0_2.f, null)
        return deferred.await()
    }

    if (skuList == null) {
        listener.a(f0_2.e, null)
        return deferred.await()
    }

    val itemList = java.util.ArrayList<g0_2>()
    for (sku in skuList) {
        // An empty sku throws here instead of being reported through the listener.
        if (TextUtils.isEmpty(sku) ) throw  IllegalArgumentException("SKU must be set.")
        itemList.add(g0_2(sku))
    }

    // The listener completes the deferred; report the client's error when the task could not be scheduled.
    if (billingClient.z(j0_2(billingClient, skuType, itemList, listener), 30000L, u_2(listener, 0), billingClient.w()) == null) {
        listener.a(billingClient.y(), null)
    }
    return deferred.await()
}
