/*
 * Keeps a Google Play Billing connection and publishes the app's premium products and the user's
 * purchases as state flows. As a lifecycle observer it connects on create, then loads product
 * details and the current subscription purchases in parallel, and it closes the client on destroy.
 * Purchases from either that query or the purchase listener go through processPurchases, which
 * acknowledges any that are still pending before it emits them. startConnection is the shared
 * entry point that every billing call goes through, so that concurrent callers wait on a single
 * connection attempt.
 */
package ixvelio.app.remove.repository

import android.content.Context
import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import app.network.ApiService

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import app.remove.repository.RemoteConfigRepository

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

import model.PremiumProduct

import timber.log.Timber

import kotlin.coroutines.resume

class SubscriptionRepository(
    internal val context: Context,
    internal val remoteConfig: RemoteConfigRepository,
    internal val call: ApiService
) : PurchasesUpdatedListener, DefaultLifecycleObserver {

    /**
     * The SupervisorJob lets one failed child, such as a failed refresh, end without cancelling
     * the other coroutines launched here.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Stays null until processPurchases runs for the first time; after that it holds a list, which
     * may be empty.
     */
    val purchases = MutableStateFlow<List<Purchase>?>(null)
    val productDetails = MutableStateFlow<List<PremiumProduct>?>(null)
    /**
     * True only while unacknowledged purchases are being acknowledged inside processPurchases.
     */
    val isProcessing = MutableStateFlow(false)
    /**
     * Used as a gate so that a second startConnection call waits for the attempt already running
     * instead of starting another.
     */
    private val isConnecting = MutableStateFlow(false)

    internal var billingClient: BillingClient? = null
    /**
     * -1 means the value has not been computed yet; getDiscountPercent caches any result of 0 or
     * more here.
     */
    private var discountPercent = -1

    /**
     * Loads every plan from remote config as both a subscription and an in-app product and
     * publishes the combined list to productDetails.
     */
    suspend fun refreshSkuDetails() {
        if (!isConnected()) startConnection()
        val isProductDetailsSupported = billingClient
            ?.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS)
            ?.responseCode == BillingClient.BillingResponseCode.OK
        // Fall back to SkuDetails when ProductDetails is not supported by the installed Play Store.
        val pds = if (isProductDetailsSupported) {
            supervisorScope {
                // Plans without a productId are dropped. The same IDs are queried for both types,
                // and subscription results come before in-app results in the list.
                val productIds = ArrayList(RemoteConfigRepository.getPremiumPlans().orEmpty().mapNotNull { it.productId })
                querySkuDetails(BillingClient.ProductType.SUBS, productIds)
                    .productDetailsList.orEmpty()
                    .plus(querySkuDetails(BillingClient.ProductType.INAPP, productIds).productDetailsList.orEmpty())
                    .map { PremiumProduct(productDetails = it) }
            }
        } else {
            supervisorScope {
                val productIds = ArrayList(RemoteConfigRepository.getPremiumPlans().orEmpty().mapNotNull { it.productId })
                // On this path queryPurchases fetches SkuDetails, not purchases, so each
                // PremiumProduct is built from skuDetails instead of productDetails.
                queryPurchases(BillingClient.SkuType.SUBS, productIds)
                    .skuDetailsList.orEmpty()
                    .plus(queryPurchases(BillingClient.SkuType.INAPP, productIds).skuDetailsList.orEmpty())
                    .map { PremiumProduct(skuDetails = it) }
            }
        }
        productDetails.update { pds }
    }

    /**
     * Sends one ProductDetails request that holds a Product entry of the same type for each ID.
     */
    internal suspend fun querySkuDetails(
        productType: String,
        productIdList: ArrayList<String>
    ): ProductDetailsResult {
        // An empty ID list returns an empty result without calling billing, and so does a null
        // client on the IO path below.
        if (productIdList.isEmpty()) return ProductDetailsResult(BillingResult(), emptyList())
        val productList = mutableListOf<QueryProductDetailsParams.Product>()
        for (productId in productIdList) {
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(productType)
                    .build()
            )
        }
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()
        return withContext(Dispatchers.IO) {
            billingClient?.queryProductDetails(queryProductDetailsParams)
                ?: ProductDetailsResult(BillingResult(), emptyList())
        }
    }

    /**
     * Returns true only when Play answers OK. A null client makes the comparison false.
     */
    suspend fun acknowledgePurchase(activePurchase: String): Boolean {
        if (!isConnected()) startConnection()
        return withContext(Dispatchers.IO) {
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(activePurchase)
                .build()
            billingClient?.acknowledgePurchase(params)?.responseCode == BillingClient.BillingResponseCode.OK
        }
    }

    /**
     * Despite the name, this queries SkuDetails for the given type and IDs through the older API.
     * It runs on the main dispatcher and returns an empty result for an empty ID list or a null
     * client.
     */
    suspend fun queryPurchases(
        productType: String,
        productIdList: ArrayList<String>
    ): SkuDetailsResult {
        if (productIdList.isEmpty()) {
            return SkuDetailsResult(BillingResult(), emptyList())
        }
        val queryPurchaseParams = SkuDetailsParams.newBuilder()
            .setType(productType)
            .setSkusList(productIdList)
            .build()
        val purchaseResult = withContext(Dispatchers.Main) {
            billingClient?.querySkuDetails(queryPurchaseParams)
                ?: SkuDetailsResult(BillingResult(), emptyList())
        }
        return purchaseResult
    }


    override fun onCreate(owner: LifecycleOwner) {
        owner.lifecycleScope.launch {
            runCatching {
                // Product and purchase loading only start when the connection succeeds. Any thrown
                // error is logged and does not crash the owner's scope.
                if (startConnection()) {
                    scope.launch { refreshSkuDetails() }
                    scope.launch {
                        val params = QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                        // Only subscriptions are queried at startup; in-app purchases arrive here
                        // only through onPurchasesUpdated.
                        billingClient?.queryPurchasesAsync(params)?.let { processPurchases(it.purchasesList) }
                    }
                }
            }.onFailure { Timber.e(it) }
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        when (billingResult.responseCode) {
            // Any code other than OK, including a cancelled purchase flow, is logged and reported
            // as a failed-purchase analytics event.
            BillingClient.BillingResponseCode.OK -> processPurchases(purchases)
            else -> {
                val exception = Throwable("onPurchasesUpdated: ${billingResult.responseCode} -- ${billingResult.debugMessage}")
                Timber.e(exception)
                // Reports the first product of the first purchase, if the failing update carried
                // any purchases at all.
                val productId = purchases?.firstOrNull()?.products.orEmpty().firstOrNull() ?: ""
                val responseCode = billingResult.responseCode
                val bundle = Bundle().apply {
                    putAll(bundleOf(
                        "product_id" to productId,
                        "response_code" to responseCode.toString(),
                    ))
                }
                Firebase.analytics.logEvent("PREMIUM_PLAN_PURCHASED_FAILED", bundle)
            }
        }
    }

    /**
     * Acknowledges pending purchases before it publishes them, so observers of purchases see the
     * list only after acknowledgement has been tried.
     */
    fun processPurchases(purchases: List<Purchase>?) {
        // A null list, or one equal to the current value, skips acknowledgement. Null is emitted
        // as an empty list, so observers can tell it apart from the initial null.
        if (purchases == null || this.purchases.value == purchases) {
            scope.launch { this@SubscriptionRepository.purchases.emit(purchases ?: emptyList()) }
            return
        }
        scope.launch {
            var hasAcknowledged = false
            // Processing is flagged only if at least one purchase still needs acknowledging. For
            // example, three purchases that are all already acknowledged leave it false.
            isProcessing.update { purchases.any { !it.isAcknowledged } }
            purchases
                .filterNot { it.isAcknowledged }
                .forEach {
                    val activePurchaseToken = it.purchaseToken
                    // Acknowledge purchase and its results.
                    val ackPurchaseResult = withContext(Dispatchers.IO) {
                        acknowledgePurchase(activePurchaseToken)
                    }
                    if (ackPurchaseResult) {
                        hasAcknowledged = true
                        val productId = it.products.firstOrNull() ?: ""
                        scope.launch(Dispatchers.IO) {
                            Timber.d("Purchase acknowledged: %s", productId)
                        }
                    }
                }
            // A purchase that was just acknowledged can change which products and offers apply, so
            // the details are reloaded before the list is emitted.
            if (hasAcknowledged) {
                coroutineScope { refreshSkuDetails() }
            }
            isProcessing.update { false }
            this@SubscriptionRepository.purchases.emit(purchases)
        }
    }

    /**
     * The client is only ended when it is ready. Clearing it makes the next startConnection build
     * a fresh one.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        if (isConnected()) {
            billingClient?.endConnection()
            billingClient = null
        }
    }

    /**
     * Returns whether the client is ready. It resumes with true at once if the client is already
     * ready, and otherwise waits for BillingSetupListener.
     */
    suspend fun startConnection(): Boolean {
        // Wait until a connection attempt already in progress has finished.
        if (isConnecting.value) isConnecting.filter { !it }.firstOrNull()

        // A missing or CLOSED client is replaced by a new one that has this repository as its
        // purchase listener.
        return suspendCancellableCoroutine { continuation ->
            if (billingClient == null || billingClient?.connectionState == BillingClient.ConnectionState.CLOSED) {
                billingClient = BillingClient.newBuilder(context)
                    .enablePendingPurchases()
                    .setListener(this@SubscriptionRepository)
                    .build()
            }
            if (billingClient?.isReady == true) continuation.resume(true)
            else {
                // Set before the connection starts so that callers arriving meanwhile wait above
                // instead of starting another connection.
                isConnecting.update { true }
                val billingSetupListener = BillingSetupListener(continuation, this@SubscriptionRepository)
                billingClient?.startConnection(billingSetupListener)
            }
        }
    }

    fun isConnected() = billingClient?.isReady == true

    /**
     * Turns the billing setup callbacks into a single resume of the suspended startConnection
     * call.
     */
    private class BillingSetupListener(
        private val continuation: CancellableContinuation<Boolean>,
        private val repository: SubscriptionRepository
    ) : BillingClientStateListener {

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            // The isActive check keeps the continuation from being resumed twice, for example when
            // a disconnect follows a finished setup or the caller was cancelled. Kotlin throws on
            // a second resume.
            if (continuation.isActive) {
                val isConnected = billingResult.responseCode == BillingClient.BillingResponseCode.OK
                repository.isConnecting.update { false }
                continuation.resume(isConnected)
            }
        }

        override fun onBillingServiceDisconnected() {
            // A disconnect that comes before setup finishes counts as a failed connection and
            // resumes with false.
            if (continuation.isActive) {
                repository.isConnecting.update { false }
                continuation.resume(false)
            }
        }
    }

    /**
     * Returns the largest discount among the loaded products, as a whole percentage. The result is
     * cached after the first call.
     */
    suspend fun getDiscountPercent(): Int {
        if (discountPercent != -1) return discountPercent
        val productIds = RemoteConfigRepository.getPremiumPlans().orEmpty().map { it.productId ?: "" }.filter { it.isNotEmpty() }
        if (productIds.isEmpty()) {
            discountPercent = 0
            return discountPercent
        }
        // Wait for the product details to be loaded.
        val activeProductDetails = productDetails.filterNotNull().firstOrNull()
        if (activeProductDetails != null) {
            var maxDiscountPercent = 0
            activeProductDetails.filter { it.hasDiscount() }.forEach { product ->
                val originalPrice = product.priceMicros()
                // Uses the discount offer's price first, then the SkuDetails price, then 0.
                val discountPrice = product.discountOffer()?.priceAmountMicros
                    ?: product.skuDetails?.priceAmountMicros
                    ?: 0L
                // The price difference is taken as a share of the product's full price and the
                // fraction is dropped. For example, 10,000,000 micros full price and 7,490,000
                // micros offer price gives 25.1, which becomes 25.
                val percent = ((originalPrice - discountPrice).toFloat() / product.priceMicros() * 100).toInt()
                if (percent > maxDiscountPercent) {
                    maxDiscountPercent = percent
                }
            }
            discountPercent = maxDiscountPercent
        } else {
            discountPercent = 0
        }
        return discountPercent
    }
}
