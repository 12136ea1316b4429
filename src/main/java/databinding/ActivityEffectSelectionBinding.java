/*
 * Wraps the anime style picker layout. inflate builds the view tree, and bind finds each required
 * child by ID in a fixed order before calling the private constructor. If a required view is
 * absent, bind stops at the first one and throws a NullPointerException naming that ID, so a
 * binding that exists always has all six fields set. bind only finds the guide ViewStub and does
 * not inflate it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.remove.R;

/**
 * View binding of activity_effect_selection, the anime style picker.
 */
public final class ActivityEffectSelectionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FrameLayout adView;
    @NonNull
    public final EpoxyRecyclerView categoryList;
    @NonNull
    public final ViewStub guideViewStub;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so bind is the only way to build one, and bind only calls it after every lookup
     * succeeded.
     */
    private ActivityEffectSelectionBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout adView,
            @NonNull EpoxyRecyclerView categoryList, @NonNull ViewStub guideViewStub,
            @NonNull ImageView imgBack, @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.adView = adView;
        this.categoryList = categoryList;
        this.guideViewStub = guideViewStub;
        this.imgBack = imgBack;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityEffectSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root has no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEffectSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is always inflated with attachToRoot false, so inflate returns the layout's own
        // root rather than the parent. Attaching is then done by addView, and passing
        // attachToParent true with a null parent fails on that call.
        View root = inflater.inflate(R.layout.activity_effect_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEffectSelectionBinding bind(@NonNull View rootView) {
        // id always holds the ID of the view being looked up, so when a lookup fails, the code
        // after the nested ifs reports exactly that view. Example: if adView and categoryList are
        // found but guideViewStub is missing, id is R.id.guideViewStub at the throw.
        int id = R.id.adView;
        FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
        if (adView != null) {
            id = R.id.categoryList;
            EpoxyRecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
            if (categoryList != null) {
                id = R.id.guideViewStub;
                ViewStub guideViewStub = ViewBindings.findChildViewById(rootView, id);
                if (guideViewStub != null) {
                    id = R.id.imgBack;
                    ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
                    if (imgBack != null) {
                        id = R.id.viewPager;
                        ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                        if (viewPager != null) {
                            // The cast requires the layout's top view to be a ConstraintLayout.
                            return new ActivityEffectSelectionBinding((ConstraintLayout) rootView, adView,
                                    categoryList, guideViewStub, imgBack, viewPager);
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name, so the message ends with
        // something like id/viewPager rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
