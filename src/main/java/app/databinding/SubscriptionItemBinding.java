/*
 * Holds direct references to the views of one subscription product row, so that name, prices,
 * discount, trial and promotion text can be set without looking the views up again. The
 * constructor sets every reference once and none ever changes. getRoot exposes the outer
 * FrameLayout as the row's item view.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of view_subscription_item, one product row of the premium screen, made by
 * SubscriptionAdapter.onCreateViewHolder.
 */
public final class SubscriptionItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final ConstraintLayout subscriptionLayout;
    /**
     * subscriptionPrice is a FrameLayout container, separate from the tvSubscriptionPrice text
     * view.
     */
    @NonNull
    public final FrameLayout subscriptionPrice;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvDiscountPercent;
    @NonNull
    public final TextView tvDiscountPrice;
    @NonNull
    public final TextView tvFreeTrialDuration;
    @NonNull
    public final TextView tvOriginalPrice;
    @NonNull
    public final TextView tvPromoted;
    @NonNull
    public final TextView tvSubscriptionName;
    @NonNull
    public final TextView tvSubscriptionPrice;

    /**
     * Takes views the caller has already found; it makes no null checks, so the NonNull
     * annotations are only a contract.
     */
    public SubscriptionItemBinding(@NonNull FrameLayout root, @NonNull ConstraintLayout subscriptionLayout,
            @NonNull FrameLayout subscriptionPrice, @NonNull TextView tvDescription,
            @NonNull TextView tvDiscountPercent, @NonNull TextView tvDiscountPrice,
            @NonNull TextView tvFreeTrialDuration, @NonNull TextView tvOriginalPrice, @NonNull TextView tvPromoted,
            @NonNull TextView tvSubscriptionName, @NonNull TextView tvSubscriptionPrice) {
        this.root = root;
        this.subscriptionLayout = subscriptionLayout;
        this.subscriptionPrice = subscriptionPrice;
        this.tvDescription = tvDescription;
        this.tvDiscountPercent = tvDiscountPercent;
        this.tvDiscountPrice = tvDiscountPrice;
        this.tvFreeTrialDuration = tvFreeTrialDuration;
        this.tvOriginalPrice = tvOriginalPrice;
        this.tvPromoted = tvPromoted;
        this.tvSubscriptionName = tvSubscriptionName;
        this.tvSubscriptionPrice = tvSubscriptionPrice;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
