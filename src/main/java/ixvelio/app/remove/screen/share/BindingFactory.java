/*
 * Inflates the share-image layout and packs its views into an ActivityShareImageToSnapEditBinding
 * when invoked as a zero-argument Kotlin function. ShareImageToIxveLioActivity wraps it in a lazy
 * delegate, so inflation runs once, on the first getBinding call. Required child views are looked
 * up one after another. The id being tried is kept in missingId, so the first view that is absent
 * gives its resource name to the exception message and construction stops there.
 */
package ixvelio.app.remove.screen.share;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.imageview.ShapeableImageView;

import databinding.ActivityShareImageToSnapEditBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.R;
import runtime.Checks;

/**
 * Function0 whose invoke returns the binding typed as Object; the activity casts it back in
 * getBinding.
 */
public final class BindingFactory extends Lambda implements Function0 {
    public final AppCompatActivity activity;
    public BindingFactory(AppCompatActivity activity) {
        // The arity passed to Lambda is 0, matching Function0's no-argument invoke.
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        Checks.checkExpression(layoutInflater, "layoutInflater");
        // Inflated with no parent and attachToRoot false, so the tree stays detached until the
        // activity passes rootView to setContentView.
        View root = layoutInflater.inflate(R.layout.activity_share_image_to_snap_edit, null, false);
        // Updated before each lookup so that, at the throw below, it names exactly the id whose
        // lookup came back null.
        int missingId = R.id.adView;
        FrameLayout adView = (FrameLayout) ViewBindings.findChildViewById(root, missingId);
        if (adView != null) {
            missingId = R.id.btnClose;
            ImageView btnClose = (ImageView) ViewBindings.findChildViewById(root, missingId);
            if (btnClose != null) {
                // The layout's top view is used directly as the binding root; the cast throws
                // ClassCastException if that top view is not a LinearLayout.
                LinearLayout rootView = (LinearLayout) root;
                missingId = R.id.content_layout;
                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, missingId);
                if (contentLayout != null) {
                    missingId = R.id.imgResult;
                    ShapeableImageView imgResult = (ShapeableImageView) ViewBindings.findChildViewById(root, missingId);
                    if (imgResult != null) {
                        missingId = R.id.rvServices;
                        EpoxyRecyclerView rvServices = (EpoxyRecyclerView) ViewBindings.findChildViewById(root, missingId);
                        if (rvServices != null) {
                            missingId = R.id.status_bar;
                            View viewStatusBar = ViewBindings.findChildViewById(root, missingId);
                            if (viewStatusBar != null) {
                                missingId = R.id.tvSave;
                                TextView tvSave = (TextView) ViewBindings.findChildViewById(root, missingId);
                                if (tvSave != null) {
                                    missingId = R.id.vBottom;
                                    LinearLayout vBottom = (LinearLayout) ViewBindings.findChildViewById(root, missingId);
                                    if (vBottom != null) {
                                        missingId = R.id.viewDivider;
                                        View viewDivider = ViewBindings.findChildViewById(root, missingId);
                                        if (viewDivider != null) {
                                            // Reached only when every lookup above returned
                                            // non-null.
                                            return new ActivityShareImageToSnapEditBinding(rootView, adView, btnClose, imgResult, rvServices, viewStatusBar, viewDivider);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through the nested ifs to here, for example a missing btnClose
        // yields the resource name of R.id.btnClose.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
