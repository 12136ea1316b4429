/*
 * Reads one Play product through whichever details object it holds, preferring ProductDetails and
 * falling back to SkuDetails field by field, with "" or 0 when neither has a value. priceMicros
 * gives the regular price. discountOffer compares phases against it, and offerDetails uses that
 * phase to pick an offer. Nothing is cached: every property is recomputed on each read, and
 * subscriptionType calls getPremiumPlans each time.
 */
package model

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails
import app.remove.repository.RemoteConfigRepository

/**
 * One premium product as Play describes it: its ProductDetails, or its SkuDetails where the Play
 * Store installed has no ProductDetails.
 */
data class PremiumProduct(
    val productDetails: ProductDetails? = null,
    val skuDetails: SkuDetails? = null
) {
    /** The Play product id. */
    val productId: String
        get() = productDetails?.productId ?: skuDetails?.sku ?: ""

    /** A one-time (in-app) product: bought once, never renewed. */
    val isLifetime: Boolean
        get() = (productDetails?.productType ?: skuDetails?.type) == BillingClient.ProductType.INAPP

    /** The plan's type in PREMIUM_PLANS ("subscription" or "lifetime"), else Play's product type. */
    val subscriptionType: String
        get() = RemoteConfigRepository.getPremiumPlans()?.firstOrNull { it.productId == productId }?.type
            ?: productDetails?.productType ?: skuDetails?.type ?: ""

    /** The base plan's recurring period (ISO 8601, e.g. "P1W"); null for a one-time product. */
    val billingPeriod: String?
        get() {
            // Checked first, so an in-app product reports no period even if its details carry
            // offers.
            if (isLifetime) return null
            // Without ProductDetails the SkuDetails period is used, with an empty string turned
            // into null.
            val details = productDetails ?: return skuDetails?.subscriptionPeriod?.takeIf { it.isNotEmpty() }
            // The base plan is the offer with no offerId; if there is none, the first offer stands
            // in.
            val basePlan = details.subscriptionOfferDetails.orEmpty().firstOrNull { it.offerId == null }
                ?: details.subscriptionOfferDetails.orEmpty().firstOrNull()
            // The last pricing phase is taken as the recurring one, after any introductory or
            // trial phases.
            return basePlan?.pricingPhases?.pricingPhaseList?.lastOrNull()?.billingPeriod
        }

    /** The subscription offer a purchase uses: the discounted offer when there is one, else the base plan. */
    val offerDetails: ProductDetails.SubscriptionOfferDetails?
        get() {
            val offers = productDetails?.subscriptionOfferDetails.orEmpty()
            val discount = discountOffer()
            // The discount phase is matched by equality against each offer's phases, so the offer
            // that holds that phase wins.
            return offers.firstOrNull { discount != null && discount in it.pricingPhases.pricingPhaseList }
                ?: offers.firstOrNull { it.offerId == null }
                ?: offers.firstOrNull()
        }

    /** The regular price (micros): the one-time price, or the base plan's recurring price. */
    fun priceMicros(): Long {
        val details = productDetails ?: return skuDetails?.priceAmountMicros ?: 0L
        // A one-time product's price comes from its one-time offer before any subscription offers
        // are looked at.
        details.oneTimePurchaseOfferDetails?.let { return it.priceAmountMicros }
        val basePlan = details.subscriptionOfferDetails.orEmpty().firstOrNull { it.offerId == null }
            ?: details.subscriptionOfferDetails.orEmpty().firstOrNull()
        // Yields 0 when no offer or phase is found; discountOffer then finds nothing, since the
        // range 1 until 0 is empty.
        return basePlan?.pricingPhases?.pricingPhaseList?.lastOrNull()?.priceAmountMicros ?: 0L
    }

    /** The first paid phase of an offer (an offer with an id) that costs less than the regular price. */
    fun discountOffer(): ProductDetails.PricingPhase? {
        // Example: with a regular price of 9_990_000 micros and a named offer whose phases are 0
        // and 4_990_000, the 4_990_000 phase is returned. Free phases and phases at or above the
        // regular price are skipped.
        val regular = priceMicros()
        return productDetails?.subscriptionOfferDetails.orEmpty()
            .filter { it.offerId != null }
            .flatMap { it.pricingPhases.pricingPhaseList }
            .firstOrNull { it.priceAmountMicros in 1 until regular }
    }

    /**
     * Each call recomputes priceMicros and scans every named offer again.
     */
    fun hasDiscount(): Boolean = discountOffer() != null
}
