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
import bindings.ViewBindingKt;
import runtime.Checks;

/**
 * Builds the share screen's view binding. Every looked-up id must exist in
 * activity_share_image_to_snap_edit, or invoke throws.
 */
public final class BindingFactory extends Lambda implements Function0 {
    public final AppCompatActivity activity;
    public BindingFactory(AppCompatActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        Checks.checkExpression(layoutInflater, "layoutInflater");
        // Inflated without a parent, so the root's layout_* attributes are not applied here;
        // setContentView attaches it later.
        View root = layoutInflater.inflate(R.layout.activity_share_image_to_snap_edit, null, false);
        // missingId always holds the id being looked up, so the exception names the first view
        // that was not found.
        int missingId = R.id.adView;
        FrameLayout adView = (FrameLayout) ViewBindingKt.findChildViewById(missingId, root);
        if (adView != null) {
            missingId = R.id.btnClose;
            ImageView btnClose = (ImageView) ViewBindingKt.findChildViewById(missingId, root);
            if (btnClose != null) {
                // The layout root must be a LinearLayout, or this cast fails before any further
                // lookup.
                LinearLayout rootView = (LinearLayout) root;
                missingId = R.id.content_layout;
                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindingKt.findChildViewById(missingId, root);
                if (contentLayout != null) {
                    missingId = R.id.imgResult;
                    ShapeableImageView imgResult = (ShapeableImageView) ViewBindingKt.findChildViewById(missingId, root);
                    if (imgResult != null) {
                        missingId = R.id.rvServices;
                        EpoxyRecyclerView rvServices = (EpoxyRecyclerView) ViewBindingKt.findChildViewById(missingId, root);
                        if (rvServices != null) {
                            missingId = R.id.status_bar;
                            View viewStatusBar = ViewBindingKt.findChildViewById(missingId, root);
                            if (viewStatusBar != null) {
                                missingId = R.id.tvSave;
                                TextView tvSave = (TextView) ViewBindingKt.findChildViewById(missingId, root);
                                if (tvSave != null) {
                                    missingId = R.id.vBottom;
                                    LinearLayout vBottom = (LinearLayout) ViewBindingKt.findChildViewById(missingId, root);
                                    if (vBottom != null) {
                                        missingId = R.id.viewDivider;
                                        View viewDivider = ViewBindingKt.findChildViewById(missingId, root);
                                        if (viewDivider != null) {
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
        // Reached only when some lookup returned null; the message names that view's resource id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
