/*
 * Sends one prebuilt product details query through the repository's billing client and hands back
 * the raw result.
 */
package app.remove.repository

import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import ixvelio.app.remove.repository.SubscriptionRepository

/**
 * The query is fixed at construction, so every run of an instance repeats the same request.
 */
class QueryProductDetailsByTypeCoroutine(
    private val repository: SubscriptionRepository,
    private val query: QueryProductDetailsParams
) {
    suspend fun run() : ProductDetailsResult? {
        // With no client this returns null; otherwise the client's answer, errors included.
        val billingClient = repository.billingClient?: return null
        return billingClient.queryProductDetails(query)
    }
}
