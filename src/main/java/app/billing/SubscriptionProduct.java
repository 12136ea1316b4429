/*
 * Wraps one store product, given as ProductDetails or as older SkuDetails, and looks up its config
 * plan once at construction. Every getter checks ProductDetails first and falls back to
 * SkuDetails, returning "" or 0 when neither answers. The regular price and period come from the
 * base plan's recurring phase. Any free phase and any cheaper paid phase come from the offer
 * bought, and discountPrice, cycleCount and savePercent follow from those. The rest of the class
 * repeats these getters under the names other screens use.
 */
package app.billing;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;

import java.util.List;
import java.util.Objects;

import app.remove.repository.RemoteConfigRepository;
import ixvelio.app.remove.data.PremiumPlan;
import model.PremiumProduct;

/**
 * One product of the premium screen: what Play says about it (ProductDetails, or SkuDetails on an
 * older Play Store) with its entry of the PREMIUM_PLANS config (plan). Periods are ISO 8601
 * ("P1W"); prices are Play's formatted prices.
 *
 * The offer bought is the product's first offer (an offer with an id: a free trial or a first-period
 * discount) when it has one, else its base plan. The regular price is the base plan's recurring
 * price, or the one-time price of a lifetime product.
 */
public final class SubscriptionProduct {
    public final String productId;
    public final PremiumPlan plan;
    public final ProductDetails productDetails;
    public final SkuDetails skuDetails;
    /** The subscription offer bought; null for a one-time product and for SkuDetails. */
    public final ProductDetails.SubscriptionOfferDetails offerDetails;
    /** The plan's type from the config ("subscription" or "lifetime"), else Play's product type. */
    public final String type;

    public SubscriptionProduct(PremiumProduct product) {
        this(product.getProductDetails(), product.getSkuDetails());
    }

    public SubscriptionProduct(ProductDetails productDetails, SkuDetails skuDetails) {
        this.productDetails = productDetails;
        this.skuDetails = skuDetails;
        // ProductDetails is preferred when both are given; with neither, productId is the empty
        // string.
        String id = productDetails != null ? productDetails.getProductId() : skuDetails != null ? skuDetails.getSku() : "";
        this.productId = id;
        // The plan is read from RemoteConfigRepository only here, so later config changes never
        // reach this object.
        this.plan = findPlan(id);
        this.offerDetails = chooseOffer(productDetails);
        // The config's type comes first; Play's product type ("subs" or "inapp") is used only for
        // a product without a plan.
        if (plan != null) {
            this.type = plan.getType();
        } else if (productDetails != null) {
            this.type = productDetails.getProductType();
        } else {
            this.type = skuDetails != null ? skuDetails.getType() : "";
        }
    }

    private static PremiumPlan findPlan(String productId) {
        List<PremiumPlan> plans = RemoteConfigRepository.INSTANCE.getPremiumPlans();
        // The first plan with an equal product id wins; a missing plan list or no match gives
        // null.
        if (plans == null) return null;
        for (PremiumPlan plan : plans) {
            if (Objects.equals(plan.getProductId(), productId)) return plan;
        }
        return null;
    }

    private static ProductDetails.SubscriptionOfferDetails chooseOffer(ProductDetails details) {
        // A one-time product has no subscription offers, so it gets null.
        if (details == null || details.getSubscriptionOfferDetails() == null) return null;
        List<ProductDetails.SubscriptionOfferDetails> offers = details.getSubscriptionOfferDetails();
        // An offer with an id is a developer offer on top of a base plan, and the first one in
        // Play's order is chosen over the base plan. For example, offers [base, trial] give trial,
        // and [base] alone gives base.
        for (ProductDetails.SubscriptionOfferDetails offer : offers) {
            if (offer.getOfferId() != null) return offer;
        }
        return offers.isEmpty() ? null : offers.get(0);
    }

    /** The base plan: the offer without an id, else the first one. */
    private ProductDetails.SubscriptionOfferDetails basePlan() {
        if (productDetails == null || productDetails.getSubscriptionOfferDetails() == null) return null;
        List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
        for (ProductDetails.SubscriptionOfferDetails offer : offers) {
            // The base plan is the offer with a null id; if every offer has an id, the first one
            // stands in.
            if (offer.getOfferId() == null) return offer;
        }
        return offers.isEmpty() ? null : offers.get(0);
    }

    /** The recurring phase of the base plan: the price that is paid for good. */
    public ProductDetails.PricingPhase pricingPhase() {
        ProductDetails.SubscriptionOfferDetails base = basePlan();
        if (base == null) return null;
        // Play lists the recurring phase last, after any trial or intro phases, so the last entry
        // is the price paid from then on.
        List<ProductDetails.PricingPhase> phases = base.getPricingPhases().getPricingPhaseList();
        return phases.isEmpty() ? null : phases.get(phases.size() - 1);
    }

    /** The free phase of the offer bought, if it has one. */
    private ProductDetails.PricingPhase freePhase() {
        if (offerDetails == null) return null;
        for (ProductDetails.PricingPhase phase : offerDetails.getPricingPhases().getPricingPhaseList()) {
            // A 0-micro phase is a free trial; only the first such phase counts.
            if (phase.getPriceAmountMicros() == 0) return phase;
        }
        return null;
    }

    /** The paid phase of the offer bought that costs less than the regular price, if any. */
    private ProductDetails.PricingPhase discountPhase() {
        // A base plan that is bought (no offer id) never counts as discounted here.
        if (offerDetails == null || offerDetails.getOfferId() == null) return null;
        long regular = priceMicros();
        for (ProductDetails.PricingPhase phase : offerDetails.getPricingPhases().getPricingPhaseList()) {
            // Example: offer phases [0 for P3D, 2,990,000 for P1W, 5,990,000 for P1W] against a
            // regular 5,990,000 give the 2,990,000 phase. The free phase fails the > 0 test and
            // the last phase fails < regular.
            if (phase.getPriceAmountMicros() > 0 && phase.getPriceAmountMicros() < regular) return phase;
        }
        return null;
    }

    /** The product's name as Play gives it, e.g. "Premium Weekly". */
    public String name() {
        if (productDetails != null) return productDetails.getName();
        return skuDetails != null ? skuDetails.getTitle() : "";
    }

    public boolean isLifetime() {
        // A config plan decides on its own; without one, Play's "inapp" type means lifetime.
        if (plan != null) return plan.isInApp();
        if (productDetails != null) return "inapp".equals(productDetails.getProductType());
        return skuDetails != null && "inapp".equals(skuDetails.getType());
    }

    /** The regular price. */
    public String price() {
        if (productDetails != null) {
            // A one-time product's single price is checked before any subscription phase.
            if (productDetails.getOneTimePurchaseOfferDetails() != null) {
                return productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
            }
            ProductDetails.PricingPhase phase = pricingPhase();
            return phase != null ? phase.getFormattedPrice() : "";
        }
        return skuDetails != null ? skuDetails.getPrice() : "";
    }

    public long priceMicros() {
        if (productDetails != null) {
            if (productDetails.getOneTimePurchaseOfferDetails() != null) {
                return productDetails.getOneTimePurchaseOfferDetails().getPriceAmountMicros();
            }
            ProductDetails.PricingPhase phase = pricingPhase();
            return phase != null ? phase.getPriceAmountMicros() : 0L;
        }
        return skuDetails != null ? skuDetails.getPriceAmountMicros() : 0L;
    }

    /** The regular billing period; "" for a one-time product. */
    public String billingPeriod() {
        // Only a subscription ProductDetails has a recurring phase; a one-time ProductDetails with
        // no SkuDetails ends with "".
        ProductDetails.PricingPhase phase = pricingPhase();
        if (phase != null) return phase.getBillingPeriod();
        return skuDetails != null && skuDetails.getSubscriptionPeriod() != null ? skuDetails.getSubscriptionPeriod() : "";
    }

    public boolean hasFreeTrial() {
        // With ProductDetails, only the offer bought is searched for a 0-micro phase.
        if (productDetails != null) return freePhase() != null;
        return skuDetails != null && skuDetails.getFreeTrialPeriod() != null && !skuDetails.getFreeTrialPeriod().isEmpty();
    }

    public String freeTrialPeriod() {
        ProductDetails.PricingPhase phase = freePhase();
        if (phase != null) return phase.getBillingPeriod();
        return skuDetails != null && skuDetails.getFreeTrialPeriod() != null ? skuDetails.getFreeTrialPeriod() : "";
    }

    /** Whether the product is offered at a discount for its first periods. */
    public boolean isPromoted() {
        if (productDetails != null) return discountPhase() != null;
        return skuDetails != null && skuDetails.getIntroductoryPrice() != null && !skuDetails.getIntroductoryPrice().isEmpty();
    }

    /** The discounted price, or the regular price when there is no discount. */
    public String discountPrice() {
        ProductDetails.PricingPhase phase = discountPhase();
        if (phase != null) return phase.getFormattedPrice();
        // skuDetails is non-null here, because without ProductDetails isPromoted is true only when
        // SkuDetails has an introductory price.
        if (productDetails == null && isPromoted()) return skuDetails.getIntroductoryPrice();
        return price();
    }

    private long discountPriceMicros() {
        ProductDetails.PricingPhase phase = discountPhase();
        if (phase != null) return phase.getPriceAmountMicros();
        if (productDetails == null && isPromoted()) return skuDetails.getIntroductoryPriceAmountMicros();
        // Falling back to the regular price makes savePercent come out as 0% when there is no
        // discount.
        return priceMicros();
    }

    /** How many periods the discount lasts. */
    public int cycleCount() {
        ProductDetails.PricingPhase phase = discountPhase();
        if (phase != null) return phase.getBillingCycleCount();
        // With ProductDetails and no discount phase this is 0; SkuDetails' introductory cycles are
        // read only when there is no ProductDetails.
        return productDetails == null && skuDetails != null ? skuDetails.getIntroductoryPriceCycles() : 0;
    }

    /** The period the discounted price is paid for. */
    public String cyclePeriod() {
        ProductDetails.PricingPhase phase = discountPhase();
        if (phase != null) return phase.getBillingPeriod();
        return productDetails == null && skuDetails != null && skuDetails.getIntroductoryPricePeriod() != null
                ? skuDetails.getIntroductoryPricePeriod() : "";
    }

    /** The discount as a percentage of the regular price, e.g. "50%". */
    public String savePercent() {
        long regular = priceMicros();
        // A product with no regular price in micros returns early here, which also avoids dividing
        // by zero.
        if (regular <= 0) return "0%";
        // Example: regular 10,000,000 and discounted 5,000,000 micros give 5,000,000 × 100.0 /
        // 10,000,000 = 50, so "50%". A discount of 2,990,000 against 5,990,000 gives 50.08, which
        // rounds to 50.
        long percent = Math.round((regular - discountPriceMicros()) * 100.0 / regular);
        return percent + "%";
    }

    // The premium screen, its pop-up and the plan list name the same values differently.

    public String id() { return productId; }

    /**
     * id and productId return the same value; each pair below likewise returns one getter under
     * two names.
     */
    public String productId() { return productId; }

    public String periodTitle() { return name(); }

    public String getSubscriptionName() { return name(); }

    public String regularPrice() { return price(); }

    public String getOriginalPrice() { return price(); }

    public boolean isOneTimePurchase() { return isLifetime(); }

    public String getSubscriptionType() { return type; }

    public boolean isFreeTrial() { return hasFreeTrial(); }

    public String getFreeTrialPeriod() { return freeTrialPeriod(); }

    /**
     * Both offer names mean a discounted first period; a free trial with no cheaper paid phase
     * leaves them false.
     */
    public boolean hasOffer() { return isPromoted(); }

    public boolean getHasPaymentPlan() { return isPromoted(); }

    /**
     * The payment period is the regular billing period, not the discount's, which
     * getInstallmentPeriod returns.
     */
    public String getPaymentPeriod() { return billingPeriod(); }

    public String offerPrice() { return discountPrice(); }

    public String getDiscountPrice() { return discountPrice(); }

    public int offerCycleCount() { return cycleCount(); }

    /**
     * Installments are the discount's cycles, not the number of regular payments.
     */
    public int getInstallmentCount() { return cycleCount(); }

    public String offerPeriod() { return cyclePeriod(); }

    public String getInstallmentPeriod() { return cyclePeriod(); }

    public String getSavePercent() { return savePercent(); }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SubscriptionProduct)) return false;
        SubscriptionProduct that = (SubscriptionProduct) o;
        // productId, offerDetails and type all follow from the details and the plan, so these
        // three fields decide equality.
        return Objects.equals(productDetails, that.productDetails) && Objects.equals(skuDetails, that.skuDetails)
                && Objects.equals(plan, that.plan);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, which keeps the two consistent.
        return Objects.hash(productDetails, skuDetails, plan);
    }

    @Override
    public String toString() {
        return "SubscriptionProduct(productId=" + productId + ", type=" + type + ", plan=" + plan + ')';
    }
}
