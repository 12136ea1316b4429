/*
 * Shows subscription products as RecyclerView rows and tracks which one is selected.
 * onCreateViewHolder inflates the row layout and looks up each child view, failing at once if any
 * is absent. onBindViewHolder fills a row from its product: the name with any free trial, a
 * regular or discounted price, a per-month price for plans longer than a month, a save label and a
 * promotional description. A click on a row goes through ProductSelectAction, which stores
 * selectedProduct, redraws all rows and calls onProductClick. The products, selectedProduct and
 * highlightedIds fields are read on every bind, so a caller that changes them directly must also
 * notify the adapter before rows update.
 */
package app.premium;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.billing.SubscriptionProduct;
import app.databinding.SubscriptionItemBinding;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.ads.m8_2;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.joda.time.Period;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.List;

import timber.log.Timber;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.anime.effects.ClickHandler;
import c0.m_2;
import di.k_2;

public final class SubscriptionAdapter extends RecyclerView.Adapter {
    /**
     * Holds the product ids whose rows show the promoted badge. When it is null or lacks an id,
     * the badge is hidden but keeps its space.
     */
    public List highlightedIds;
    /**
     * Receives the product and whether a user click caused the change; row clicks pass true.
     */
    public final Function2<SubscriptionProduct, Boolean, Unit> onProductClick;
    /**
     * Starts as an empty list; the item count and every bind read it directly by position.
     */
    public List<SubscriptionProduct> products;
    /**
     * Matched by productId, so another object with the same id still counts as selected; null
     * selects no row.
     */
    public SubscriptionProduct selectedProduct;

    public static final class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final SubscriptionItemBinding binding;

        public SubscriptionViewHolder(SubscriptionItemBinding subscriptionItemBinding) {
            super(subscriptionItemBinding.root);
            this.binding = subscriptionItemBinding;
        }
    }

    public SubscriptionAdapter(Function2<SubscriptionProduct, Boolean, Unit> onProductClick) {
        this.onProductClick = onProductClick;
        this.products = (List) EmptyList.INSTANCE;
    }

    /**
     * Selects the product as a click on its row does; isClicked false only updates the screen.
     */
    public final void onProductSelected(SubscriptionProduct product, boolean isClicked) {
        // Only forwards to the callback: selectedProduct is left as it is and no row is redrawn
        // here.
        this.onProductClick.invoke(product, isClicked);
    }

    @Override
    public final int getItemCount() {
        return this.products.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        boolean isSelected;
        CharSequence spannedString;
        String subscriptionName;
        String monthlyPricePerMonth;
        SubscriptionViewHolder subscriptionViewHolder = (SubscriptionViewHolder) viewHolder;
        k_2.f(subscriptionViewHolder, "holder");
        SubscriptionProduct subscriptionProduct = (SubscriptionProduct) this.products.get(i);
        // With no selection, the product's id is compared with null, so a row is selected only
        // when its own id is also null.
        if (Intrinsics.areEqual(((SubscriptionProduct) this.products.get(i)).productId, this.selectedProduct != null ? this.selectedProduct.productId : null)) {
            isSelected = true;
        } else {
            isSelected = false;
        }
        List list = this.highlightedIds;
        // Boolean.TRUE.equals turns a null list into false instead of throwing.
        boolean isHighlighted = Boolean.TRUE.equals(list != null ? Boolean.valueOf(list.contains(((SubscriptionProduct) this.products.get(i)).productId)) : null);
        // A new action is created on each bind; the click listener set at the end of the method
        // captures it.
        ProductSelectAction selectAction = new ProductSelectAction(this);
        k_2.f(subscriptionProduct, "product");
        // isPromoted decides which set of price views shows: regular price and per-month text, or
        // discount price, struck-through original price and save label.
        boolean isPromoted = subscriptionProduct.isPromoted();
        String name = subscriptionProduct.savePercent();
        SubscriptionItemBinding subscriptionItemBinding = subscriptionViewHolder.binding;
        subscriptionItemBinding.subscriptionLayout.setSelected(isSelected);
        TextView tvPromoted = subscriptionItemBinding.tvPromoted;
        tvPromoted.setSelected(isSelected);
        // 4 is View.INVISIBLE and 0 is View.VISIBLE, so the badge keeps its space and rows stay
        // the same height.
        tvPromoted.setVisibility(!isHighlighted ? 4 : 0);
        TextView tvSubscriptionName = subscriptionItemBinding.tvSubscriptionName;
        // With a free trial, the localized trial subtitle is appended after " + ", as in "<name> +
        // <trial text>".
        if (subscriptionProduct.hasFreeTrial()) {
            Resources resources = tvSubscriptionName.getResources();
            Resources trialResources = tvSubscriptionName.getResources();
            k_2.e(trialResources, "resources");
            subscriptionName = resources.getString(R.string.premium_plan_subtitle_free_trial_first, m8_2.d(subscriptionProduct.freeTrialPeriod(), trialResources));
            k_2.e(subscriptionName, "resources.getString(\n   \u2026 ),\n                    )");
            subscriptionName = subscriptionProduct.name() + " + " + subscriptionName;
        } else {
            subscriptionName = subscriptionProduct.name();
        }
        tvSubscriptionName.setText(subscriptionName);
        tvSubscriptionName.setSelected(isSelected);
        TextView tvSubscriptionPrice = subscriptionItemBinding.tvSubscriptionPrice;
        tvSubscriptionPrice.setSelected(isSelected);
        tvSubscriptionPrice.setText(subscriptionProduct.price());
        // 8 is View.GONE, so the regular price takes no space on promoted rows.
        tvSubscriptionPrice.setVisibility(!isPromoted ? 0 : 8);
        TextView tvDiscountPrice = subscriptionItemBinding.tvDiscountPrice;
        tvDiscountPrice.setSelected(isSelected);
        tvDiscountPrice.setText(subscriptionProduct.discountPrice());
        tvDiscountPrice.setVisibility(isPromoted ? 0 : 8);
        TextView tvFreeTrialDuration = subscriptionItemBinding.tvFreeTrialDuration;
        tvFreeTrialDuration.setSelected(isSelected);
        // This view holds the per-month price text and appears only on rows that are not promoted.
        tvFreeTrialDuration.setVisibility(!isPromoted ? 0 : 8);
        long priceMicros = subscriptionProduct.priceMicros();
        String billingPeriod = subscriptionProduct.billingPeriod();
        String currencyCode;
        ProductDetails.PricingPhase pricingPhase = subscriptionProduct.pricingPhase();
        // The currency code comes from the pricing phase first and then from skuDetails. If
        // neither has one, it becomes an empty string.
        if (pricingPhase != null) {
            currencyCode = pricingPhase.getPriceCurrencyCode();
        } else {
            currencyCode = null;
        }
        String description = "";
        if (currencyCode == null) {
            SkuDetails skuDetails = subscriptionProduct.skuDetails;
            if (skuDetails != null) {
                currencyCode = skuDetails.getPriceCurrencyCode();
            } else {
                currencyCode = null;
            }
            if (currencyCode == null) {
                currencyCode = "";
            }
        }
        // Price per month for plans billed over more than one month.
        try {
            int months;
            try {
                // Month count: years times 12 when positive, else months when positive, else 0; a parse
                // failure is logged and also gives 0.
                Period period = Period.parse(billingPeriod);
                // Years are checked first: "P1Y" gives 12 months, "P1Y6M" also gives 12, "P3M"
                // gives 3, and "P1W" gives 0.
                if (period.getYears() > 0) {
                    months = period.getYears() * 12;
                } else if (period.getMonths() > 0) {
                    months = period.getMonths();
                } else {
                    months = 0;
                }
            } catch (Exception e) {
                km.a_2.a.g(e);
                months = 0;
            }
            // Only plans longer than one month get a per-month price; monthly plans and periods
            // that fail to parse get null.
            if (months > 1) {
                // The micros are divided as whole numbers before scaling: 59,990,000 micros over
                // 12 months is 4,999,166 micros, or 4.999166.
                float pricePerMonth = priceMicros / (long) months / 1E06F;
                NumberFormat instance = NumberFormat.getCurrencyInstance();
                // With no fraction digits the amount is rounded, so 4.999166 is shown as 5 in the
                // product's currency.
                instance.setMaximumFractionDigits(0);
                instance.setCurrency(Currency.getInstance(currencyCode));
                monthlyPricePerMonth = instance.format(new Float(pricePerMonth));
            } else {
                monthlyPricePerMonth = null;
            }
        } catch (Exception e) {
            // Any failure, such as a currency code that Currency does not know, is logged and
            // leaves the row with no per-month text.
            km.a_2.a.g(e);
            monthlyPricePerMonth = null;
        }
        View view = subscriptionItemBinding.root;
        // Without a per-month price the text is null, which clears the view.
        if (monthlyPricePerMonth != null) {
            String monthlyPriceText = view.getResources().getString(R.string.premium_plan_subtitle_monthly_price, monthlyPricePerMonth);
            k_2.e(monthlyPriceText, "binding.root.resources.g\u2026cePerMonth,\n            )");
            try {
                // Bold the price inside the text.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(monthlyPriceText);
                // The price is found at its first occurrence in the formatted text. If it is not
                // there, indexOf returns -1, setSpan throws, and the catch below leaves the text
                // null.
                int indexOf$default = monthlyPriceText.indexOf(monthlyPricePerMonth);
                // StyleSpan(1) is Typeface.BOLD, and 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so
                // text typed at either edge is not bolded.
                builder.setSpan(new StyleSpan(1), indexOf$default, monthlyPricePerMonth.length() + indexOf$default, 33);
                spannedString = new SpannedString(builder);
            } catch (Exception e) {
                spannedString = null;
            }
        } else {
            spannedString = null;
        }
        // The text is set on every bind, null included, so a recycled row never keeps another
        // product's per-month price.
        tvFreeTrialDuration.setText(spannedString);
        TextView tvOriginalPrice = subscriptionItemBinding.tvOriginalPrice;
        // Strike through the original price.
        tvOriginalPrice.setPaintFlags(tvOriginalPrice.getPaintFlags() | 16);
        // The flag is ORed into the existing paint flags, so setting it again on each rebind
        // leaves the other flags as they were.
        tvOriginalPrice.setVisibility(isPromoted ? 0 : 8);
        tvOriginalPrice.setText(subscriptionProduct.price());
        TextView tvDiscountPercent = subscriptionItemBinding.tvDiscountPercent;
        k_2.e(tvDiscountPercent, "bind$lambda$6");
        tvDiscountPercent.setVisibility(isPromoted ? 0 : 8);
        tvDiscountPercent.setSelected(isSelected);
        tvDiscountPercent.setText(tvDiscountPercent.getResources().getString(R.string.premium_plan_save_label, name));
        TextView tvDescription = subscriptionItemBinding.tvDescription;
        k_2.e(tvDescription, "bind$lambda$7");
        // The description appears only on the row that is both selected and promoted.
        tvDescription.setVisibility(isSelected && isPromoted ? 0 : 8);
        // Rows that are not promoted keep the empty description. Promoted rows pick one of three
        // texts: a one-time purchase, pay-as-you-go when there is more than one cycle, or pay
        // upfront showing the discount price.
        if (subscriptionProduct.isPromoted()) {
            Resources rootResources = view.getResources();
            if (subscriptionProduct.isOneTimePurchase()) {
                description = rootResources.getString(R.string.premium_plan_subtitle_one_time_purchase);
                k_2.e(description, "resources.getString(R.st\u2026btitle_one_time_purchase)");
            } else {
                int cycleCount = subscriptionProduct.cycleCount();
                String cyclePeriod = subscriptionProduct.cyclePeriod();
                // A cycle count of 1 or less, including 0, takes the pay-upfront text.
                if (cycleCount > 1) {
                    k_2.e(rootResources, "resources");
                    String cycleText = m8_2.c(rootResources, cyclePeriod, cycleCount);
                    description = rootResources.getString(R.string.premium_plan_subtitle_pay_as_you_go_first, m8_2.d(cyclePeriod, rootResources), cycleText);
                    k_2.e(description, "{\n                // Pay\u2026          )\n            }");
                } else {
                    k_2.e(rootResources, "resources");
                    String periodText = m8_2.d(cyclePeriod, rootResources);
                    description = rootResources.getString(R.string.premium_plan_subtitle_pay_upfront_first, subscriptionProduct.discountPrice(), periodText);
                    k_2.e(description, "{\n                // Pay\u2026          )\n            }");
                }
            }
        }
        // Setting the empty string as well clears any description left on a recycled row.
        tvDescription.setText(description);
        // A click anywhere on the row is routed through ClickHandler with selectAction and this
        // row's product.
        view.setOnClickListener(new ClickHandler(selectAction, 1, subscriptionProduct));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        k_2.f(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_subscription_item, viewGroup, false);
        // missingId is moved forward before each lookup, so the exception names the first child
        // view that was not found.
        int missingId = R.id.subscriptionLayout;
        ConstraintLayout subscriptionLayout = (ConstraintLayout) m_2.c(R.id.subscriptionLayout, view);
        if (subscriptionLayout != null) {
            missingId = R.id.subscriptionPrice;
            FrameLayout subscriptionPrice = (FrameLayout) m_2.c(R.id.subscriptionPrice, view);
            if (subscriptionPrice != null) {
                missingId = R.id.tvDescription;
                TextView tvDescription = (TextView) m_2.c(R.id.tvDescription, view);
                if (tvDescription != null) {
                    missingId = R.id.tvDiscountPercent;
                    TextView tvDiscountPercent = (TextView) m_2.c(R.id.tvDiscountPercent, view);
                    if (tvDiscountPercent != null) {
                        missingId = R.id.tvDiscountPrice;
                        TextView tvDiscountPrice = (TextView) m_2.c(R.id.tvDiscountPrice, view);
                        if (tvDiscountPrice != null) {
                            missingId = R.id.tvFreeTrialDuration;
                            TextView tvFreeTrialDuration = (TextView) m_2.c(R.id.tvFreeTrialDuration, view);
                            if (tvFreeTrialDuration != null) {
                                missingId = R.id.tvOriginalPrice;
                                TextView tvOriginalPrice = (TextView) m_2.c(R.id.tvOriginalPrice, view);
                                if (tvOriginalPrice != null) {
                                    missingId = R.id.tvPromoted;
                                    TextView tvPromoted = (TextView) m_2.c(R.id.tvPromoted, view);
                                    if (tvPromoted != null) {
                                        missingId = R.id.tvSubscriptionName;
                                        TextView tvSubscriptionName = (TextView) m_2.c(R.id.tvSubscriptionName, view);
                                        if (tvSubscriptionName != null) {
                                            missingId = R.id.tvSubscriptionPrice;
                                            TextView tvSubscriptionPrice = (TextView) m_2.c(R.id.tvSubscriptionPrice, view);
                                            if (tvSubscriptionPrice != null) {
                                                // The root view is cast to FrameLayout, so the row
                                                // layout's root has to be one.
                                                return new SubscriptionViewHolder(new SubscriptionItemBinding((FrameLayout) view, subscriptionLayout, subscriptionPrice, tvDescription, tvDiscountPercent, tvDiscountPrice, tvFreeTrialDuration, tvOriginalPrice, tvPromoted, tvSubscriptionName, tvSubscriptionPrice));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; the message gives that view's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
