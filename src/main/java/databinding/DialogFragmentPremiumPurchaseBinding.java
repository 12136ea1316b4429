/*
 * Holds the root and eleven views of the single-plan premium dialog: a backdrop pager, close and
 * subscribe buttons, and the price, plan and policy texts. The constructor is private, so bind is
 * the only entry point. bind finds the views through an id array in a loop and passes the filled
 * array to the constructor, which casts each slot to its field type.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ixvelio.app.remove.R;

/**
 * View binding of dialog_fragment_premium_purchase, the single-plan premium pop-up.
 */
public final class DialogFragmentPremiumPurchaseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ViewPager2 backdropPager;
    @NonNull
    public final TextView btnSubscribe;
    @NonNull
    public final ImageView ibClose;
    @NonNull
    public final TextView tvDiscountPercent;
    @NonNull
    public final TextView tvDiscountPrice;
    @NonNull
    public final TextView tvOriginalPrice;
    @NonNull
    public final TextView tvPurchaseGuideline;
    @NonNull
    public final TextView tvSeeAllPlans;
    @NonNull
    public final TextView tvSubscriptionAction;
    @NonNull
    public final TextView tvSubscriptionName;
    @NonNull
    public final TextView tvTermAndPolicy;

    /**
     * Slot positions must match the ids array in bind, from index 0 backdropPager to index 10
     * tvTermAndPolicy. A view of the wrong type in a slot fails its cast with ClassCastException.
     */
    private DialogFragmentPremiumPurchaseBinding(@NonNull ConstraintLayout root, View[] views) {
        this.root = root;
        this.backdropPager = (ViewPager2) views[0];
        this.btnSubscribe = (TextView) views[1];
        this.ibClose = (ImageView) views[2];
        this.tvDiscountPercent = (TextView) views[3];
        this.tvDiscountPrice = (TextView) views[4];
        this.tvOriginalPrice = (TextView) views[5];
        this.tvPurchaseGuideline = (TextView) views[6];
        this.tvSeeAllPlans = (TextView) views[7];
        this.tvSubscriptionAction = (TextView) views[8];
        this.tvSubscriptionName = (TextView) views[9];
        this.tvTermAndPolicy = (TextView) views[10];
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogFragmentPremiumPurchaseBinding bind(@NonNull View rootView) {
        // The order of this array fixes both which view is reported when several are missing and
        // which constructor slot each result fills.
        int[] ids = {R.id.backdropPager, R.id.btnSubscribe, R.id.ibClose, R.id.tvDiscountPercent,
                R.id.tvDiscountPrice, R.id.tvOriginalPrice, R.id.tvPurchaseGuideline, R.id.tvSeeAllPlans,
                R.id.tvSubscriptionAction, R.id.tvSubscriptionName, R.id.tvTermAndPolicy};
        View[] views = new View[ids.length];
        // The loop stops at the first null lookup and reports that id. For example, if
        // tvOriginalPrice at index 5 is absent, indexes 6 to 10 are never searched and the
        // constructor is not reached.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new DialogFragmentPremiumPurchaseBinding((ConstraintLayout) rootView, views);
    }
}
