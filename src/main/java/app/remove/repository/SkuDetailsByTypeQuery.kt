package app.remove.repository

import android.text.TextUtils
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.querySkuDetails
import ixvelio.app.remove.repository.SubscriptionRepository

/** Queries the SKU details described by [request]; null when there is no billing client. */
internal suspend fun SubscriptionRepository.querySkuDetailsByType(
    request: SkuDetailsParams
): SkuDetailsResult? {
    // Without a client, null is returned; otherwise the client's answer, errors included.
    val billingClient = billingClient ?: return null
    // An empty sku is refused before the query, as Play does.
    request.skusList.forEach { sku ->
        if (TextUtils.isEmpty(sku) ) throw  IllegalArgumentException("SKU must be set.")
    }
    return billingClient.querySkuDetails(request)
}
