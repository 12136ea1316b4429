/*
 * A view binding for activity_premium_purchase. bind looks up fourteen child ids under the root
 * once and stores them in typed final fields, so callers need no findViewById. inflate builds the
 * layout without a parent and binds it, and bind can also wrap a view that is already inflated.
 * The order of the ids array and the order of the casts in the constructor must match exactly.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import ixvelio.app.remove.R;

/**
 * View binding of activity_premium_purchase: the backdrop carousel with its dots, the product
 * list and subscribe button (groupPlan), the current plan of a pro user (groupPurchased), the
 * restore/manage action and the terms link.
 */
public final class ActivityPremiumPurchaseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ViewPager2 backdropPager;
    @NonNull
    public final LinearLayout backdropSliderIndicator;
    @NonNull
    public final TextView btnSubscribe;
    @NonNull
    public final Group groupPlan;
    @NonNull
    public final Group groupPurchased;
    @NonNull
    public final ImageView ibClose;
    @NonNull
    public final RecyclerView rvSubscription;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView tvCurrentSubscription;
    @NonNull
    public final View tvDivider;
    @NonNull
    public final TextView tvNextBillingDate;
    @NonNull
    public final TextView tvPurchaseGuideline;
    @NonNull
    public final TextView tvSubscriptionAction;
    @NonNull
    public final TextView tvTermAndPolicy;

    /**
     * views comes in the order of the ids array in bind: index 0 is backdropPager and index 13 is
     * tvTermAndPolicy. If a view is added or moved without changing both places, a cast here
     * throws ClassCastException or a field gets the wrong view.
     */
    private ActivityPremiumPurchaseBinding(@NonNull ConstraintLayout root, View[] views) {
        this.root = root;
        this.backdropPager = (ViewPager2) views[0];
        this.backdropSliderIndicator = (LinearLayout) views[1];
        this.btnSubscribe = (TextView) views[2];
        this.groupPlan = (Group) views[3];
        this.groupPurchased = (Group) views[4];
        this.ibClose = (ImageView) views[5];
        this.rvSubscription = (RecyclerView) views[6];
        this.scrollView = (NestedScrollView) views[7];
        this.tvCurrentSubscription = (TextView) views[8];
        // tvDivider stays a plain View, so a view of any type under that id fits.
        this.tvDivider = views[9];
        this.tvNextBillingDate = (TextView) views[10];
        this.tvPurchaseGuideline = (TextView) views[11];
        this.tvSubscriptionAction = (TextView) views[12];
        this.tvTermAndPolicy = (TextView) views[13];
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityPremiumPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_ attributes are not applied; the caller attaches
        // getRoot.
        return bind(inflater.inflate(R.layout.activity_premium_purchase, null, false));
    }

    @NonNull
    public static ActivityPremiumPurchaseBinding bind(@NonNull View rootView) {
        int[] ids = {R.id.backdropPager, R.id.backdropSliderIndicator, R.id.btnSubscribe, R.id.groupPlan,
                R.id.groupPurchased, R.id.ibClose, R.id.rvSubscription, R.id.scrollView,
                R.id.tvCurrentSubscription, R.id.tvDivider, R.id.tvNextBillingDate, R.id.tvPurchaseGuideline,
                R.id.tvSubscriptionAction, R.id.tvTermAndPolicy};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Searches the children of rootView and their descendants, but not rootView itself.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The first missing id stops the bind and puts its resource name into the
                // NullPointerException, so a layout without one of these views fails here instead
                // of later, when the view is used.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // A root that is not a ConstraintLayout throws ClassCastException here.
        return new ActivityPremiumPurchaseBinding((ConstraintLayout) rootView, views);
    }
}
