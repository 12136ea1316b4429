package model

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails

/**
 * One premium product as Play describes it: its ProductDetails, or its SkuDetails where the Play
 * Store installed has no ProductDetails.
 */
data class PremiumProduct(
    val productDetails: ProductDetails? = null,
    val skuDetails: SkuDetails? = null
) {
    /** The regular price (micros): the one-time price, or the base plan's recurring price. */
    fun priceMicros(): Long {
        val details = productDetails ?: return skuDetails?.priceAmountMicros ?: 0L
        details.oneTimePurchaseOfferDetails?.let { return it.priceAmountMicros }
        val basePlan = details.subscriptionOfferDetails.orEmpty().firstOrNull { it.offerId == null }
            ?: details.subscriptionOfferDetails.orEmpty().firstOrNull()
        return basePlan?.pricingPhases?.pricingPhaseList?.lastOrNull()?.priceAmountMicros ?: 0L
    }

    /** The first paid phase of an offer (an offer with an id) that costs less than the regular price. */
    fun discountOffer(): ProductDetails.PricingPhase? {
        val regular = priceMicros()
        return productDetails?.subscriptionOfferDetails.orEmpty()
            .filter { it.offerId != null }
            .flatMap { it.pricingPhases.pricingPhaseList }
            .firstOrNull { it.priceAmountMicros in 1 until regular }
    }

    fun hasDiscount(): Boolean = discountOffer() != null
}
