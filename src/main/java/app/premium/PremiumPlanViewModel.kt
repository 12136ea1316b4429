package app.premium

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.remove.base.BaseViewModel
import app.billing.SubscriptionProduct as BillingPlan
import app.remove.repository.BitmapHandler
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import app.network.ApiExecutor
import app.network.ApiService
import app.remove.repository.LoadBillingPlansFirstCoroutine
import app.remove.repository.LoadBillingPlansSecondCoroutine
import app.remove.repository.refreshPurchases
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.error.PurchaseFailedException
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.IpInfoModel
import ixvelio.app.remove.repository.SubscriptionRepository
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import timber.log.Timber
import java.util.Calendar
import java.util.Date

/**
 * ViewModel for the Premium Plan screen, responsible for managing subscription state,
 * handling billing interactions, and tracking analytics events.
 */
class PremiumPlanViewModel(
    bitmapHandler: BitmapHandler,
    subscriptionRepository: SubscriptionRepository,
    application: Application,
    call: ApiService
) : BaseViewModel(application, call, bitmapHandler, subscriptionRepository) {

    // region Public Data State

    val uiState = MutableStateFlow<List<BillingPlan>>(emptyList())

    /**
     * Whether the user holds a plan: subscribed (or lifetime) or not.
     */
    enum class ReleaseStatus { NON_SUBSCRIBED, SUBSCRIBED }

    /**
     * Data class representing the current subscription status.
     * @property status Whether the user is subscribed.
     * @property type Type of the purchased plan.
     * @property isLifetime Flag indicating if the current subscription is a one-time purchase.
     * @property nextBillingDate The next billing date, the current time by default.
     */
    data class SubscriptionState(
        val status: ReleaseStatus,
        val type: String = "",
        val isLifetime: Boolean = false,
        val nextBillingDate: Date = Calendar.getInstance().time
    )

    /**
     * Observable state for the active subscription.
     */
    val subscriptionState = MutableLiveData<SubscriptionState>()

    /**
     * Channel used to emit purchases for external observation (e.g., Activities/Fragments).
     */
    val purchaseChannel = Channel<List<Purchase>>()

    /**
     * Observable state for loading indicators (e.g., blocking UI during network calls).
     */
    val loadingState = MutableStateFlow<PurchaseEvent?>(PurchaseEvent.HideLoading)

    // endregion

    init {
        // 1. Fetch User Location Info (Run once in background to cache Country Code)
        viewModelScope.launch(Dispatchers.IO) {
            val prefs = IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
            val cachedCountryCode = prefs.getString("COUNTRY_CODE", null)

            // Only fetch if not already cached
            if (cachedCountryCode.isNullOrEmpty()) {
                val result = ApiExecutor.execute {
                    call.getIpInfo()
                }

                // A failed call or a result of another type gives null, so nothing is cached and
                // the next ViewModel instance tries again.
                val info = (result as? CustomResult.Success)?.data as? IpInfoModel
                // An empty country string counts as missing and is not cached.
                val code = info?.country.takeIf { !it.isNullOrEmpty() }

                if (code != null) {
                    // apply() writes to disk asynchronously; the cached value is used on later
                    // checks, and the IP lookup is skipped.
                    prefs.edit().putString("COUNTRY_CODE", code).apply()
                }
            }
        }

        // 2. Observe SubscriptionRepository Processing State
        viewModelScope.launch {
            // collectLatest maps each processing flag to a loading event for as long as
            // viewModelScope is alive.
            subscriptionRepository.isProcessing.collectLatest { isProcessing ->
                loadingState.value = if (isProcessing) PurchaseEvent.ShowLoading else PurchaseEvent.HideLoading
            }
        }
    }

    // region Billing Overrides & Handlers

    /**
     * Handles the subscription status reported by the base class.
     * @param purchaseToBillingPlans List of Pair entities connecting the raw Google Play Purchase to our internal BillingPlan object.
     */
    override fun onSubscriptionStatus(purchaseToBillingPlans: List<Pair<Purchase, BillingPlan?>>) {
        // The base class handles the status first, before this ViewModel emits or saves.
        super.onSubscriptionStatus(purchaseToBillingPlans)

        // purchaseChannel is a rendezvous Channel, so send suspends until a collector receives it;
        // the subscriptions update and the save below wait until then.
        viewModelScope.launch {
            // An empty list is still saved, so stored details show no active purchase;
            // subscriptions is left unchanged, and the early return avoids first() throwing on an
            // empty list.
            if (purchaseToBillingPlans.isEmpty()) {
                this@PremiumPlanViewModel.saveSubscriptionDetail(purchaseToBillingPlans.firstOrNull())
                return@launch
            }

            // Emitting the list of native purchases
            purchaseChannel.send(purchaseToBillingPlans.map { it.first })

            // Unpack the first purchase result to extract status attributes
            val record = purchaseToBillingPlans.first()
            // Only the first pair sets type and lifetime; all pairs go to the channel and to
            // storage.
            val productType = record.second?.type.orEmpty()
            val isLifetime = record.second?.isLifetime == true

            // Update the subscription state stream with the latest status
            subscriptionState.value = SubscriptionState(ReleaseStatus.SUBSCRIBED, productType, isLifetime)

            // Commit the full subscription details to persistent storage
            this@PremiumPlanViewModel.saveSubscriptionDetail(purchaseToBillingPlans.firstOrNull())
        }
    }

    /**
     * Initiates the Google Play Billing flow for a specific subscription plan.
     * Logs an analytics event upon initiation and handles failure scenarios by logging error events.
     * @param activity The activity required to start the billing flow.
     * @param billingPlan The specific plan object to purchase.
     */
    fun launchBillingFlow(activity: FragmentActivity, billingPlan: BillingPlan) {
        val productId = billingPlan.productId

        // Track purchase initiation attempt
        val analyticsBundle = Bundle().apply {
            putAll(bundleOf("product_id" to productId))
        }
        // Logged before the details checks, so this event also counts attempts that return early
        // when neither ProductDetails nor SkuDetails is set.
        Firebase.analytics.logEvent("PREMIUM_PLAN_PURCHASING", analyticsBundle)

        val productDetails: ProductDetails? = billingPlan.productDetails
        val billingFlowParams: BillingFlowParams

        // ProductDetails is used when present; SkuDetails is only a fallback.
        if (productDetails != null) {
            val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                // Offer token of the selected subscription offer, empty if none is available
                .setOfferToken(billingPlan.offerDetails?.offerToken ?: "")
                .build()

            billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(productDetailsParams))
                .build()
        } else {
            /**
             * Handles legacy subscription purchases using SkuDetails if ProductDetails are unavailable.
             * Without SKU details either, the purchase cannot be initiated.
             */
            val skuDetails = billingPlan.skuDetails ?: return
            billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build()
        }

        val repository = subscriptionRepository
        val billingResult: BillingResult
        if (!repository.isConnected()) {
            val exception = Exception("launchBillingFlow: BillingClient is not ready")
            Timber.tag("LogService")
            Timber.e(exception, "launchBillingFlow")
            // Try to bring the billing client back for later purchases
            repository.scope.launch { repository.startConnection() }
            // A synthetic non-OK result, so the failure logging and analytics below run the same
            // way as for a real Play Billing error.
            billingResult = BillingResult.newBuilder()
                .setResponseCode(-1)
                .setDebugMessage("BillingClient is not ready")
                .build()
        } else {
            // Reached only when isReady() returned true; the !! throws if billingClient is null
            // anyway.
            billingResult = repository.billingClient!!.launchBillingFlow(activity, billingFlowParams)
        }

        // Log failure events explicitly
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            val exception = PurchaseFailedException("Unable to purchase product ${billingPlan.productId}, error: ${billingResult.debugMessage}")
            Timber.e(exception)
            loadingState.value = PurchaseEvent.PurchaseFailed

            val failedAnalyticsBundle = Bundle().apply {
                putAll(bundleOf(
                    "product_id" to billingPlan.productId,
                    "response_code" to billingResult.responseCode.toString()
                ))
            }
            // response_code is sent as a string, for example "-1" when the client was not ready.
            Firebase.analytics.logEvent("PREMIUM_PLAN_PURCHASED_FAILED", failedAnalyticsBundle)
        }
    }

    // endregion

    // region Screen actions

    /**
     * Buys the plan (launchBillingFlow).
     */
    fun purchase(activity: FragmentActivity, billingPlan: BillingPlan) = launchBillingFlow(activity, billingPlan)

    /**
     * Follows the purchases (checkSubscriptionStatus: a purchase found goes through
     * onSubscriptionStatus) and refreshes the products and purchases from billing, on the
     * repository's scope.
     */
    fun loadPlans() {
        checkSubscriptionStatus()
        val repository = subscriptionRepository
        repository.scope.launch { LoadBillingPlansFirstCoroutine(repository).run() }
        repository.scope.launch { LoadBillingPlansSecondCoroutine(repository).run() }
    }

    /**
     * Fills uiState with the configured products (SubscriptionsQueryJob), once billing has
     * answered with product details or after 10 s.
     */
    suspend fun querySubscriptions() {
        withTimeoutOrNull(10_000L) { subscriptionRepository.productDetails.filterNotNull().first() }
        coroutineScope { SubscriptionsQueryJob(this@PremiumPlanViewModel).invoke(this) }
    }

    /**
     * Asks billing for the user's purchases again; a purchase found goes to purchaseChannel
     * (PurchasedQueryJob), which the screen handles as a purchase.
     */
    fun restorePurchase(activity: Activity) = restorePurchased()

    fun restorePurchased() {
        Firebase.analytics.logEvent("PREMIUM_PLAN_CLICK_RESTORE_PURCHASE", Bundle())
        viewModelScope.launch {
            if (!subscriptionRepository.isConnected()) subscriptionRepository.startConnection()
            refreshPurchases(subscriptionRepository)
            PurchasedQueryJob(this@PremiumPlanViewModel).invoke(this)
        }
    }

    /**
     * Handles every purchase sent to purchaseChannel on the screen (PurchaseObserver) while the
     * caller runs.
     */
    suspend fun observePurchaseUpdates(activity: PremiumPlanActivity) {
        coroutineScope { PurchaseObserver(activity).invoke(this) }
    }

    // endregion
}
