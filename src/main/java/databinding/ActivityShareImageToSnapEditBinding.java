/*
 * Binds the screen that opens for an image shared into the app. bind finds the six children by ID
 * and builds the binding, throwing on the first one that is missing. Unlike most of these
 * bindings, the root is a LinearLayout, held in the rootView field and returned by getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.imageview.ShapeableImageView;

import ixvelio.app.remove.R;

/**
 * View binding for activity_share_image_to_snap_edit, the screen an image shared to the app
 * opens: the image, the tools to open it with, the close button and the banner frame.
 */
public final class ActivityShareImageToSnapEditBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout adView;
    public final ImageView btnClose;
    public final ShapeableImageView imgResult;
    public final EpoxyRecyclerView rvServices;
    public final View viewStatusBar;
    public final View viewDivider;

    /**
     * The public constructor stores its arguments without null checks.
     */
    public ActivityShareImageToSnapEditBinding(LinearLayout rootView, FrameLayout adView, ImageView btnClose,
            ShapeableImageView imgResult, EpoxyRecyclerView rvServices, View viewStatusBar, View viewDivider) {
        this.rootView = rootView;
        this.adView = adView;
        this.btnClose = btnClose;
        this.imgResult = imgResult;
        this.rvServices = rvServices;
        this.viewStatusBar = viewStatusBar;
        this.viewDivider = viewDivider;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityShareImageToSnapEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the returned view is the layout's root. addView
        // then attaches it when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_share_image_to_snap_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityShareImageToSnapEditBinding bind(View root) {
        int id;
        // Every failed lookup breaks out of this block to the throw, with id left on the view that
        // was not found.
        missing: {
            id = R.id.adView;
            FrameLayout adView = ViewBindings.findChildViewById(root, id);
            if (adView == null) {
                break missing;
            }
            id = R.id.btnClose;
            ImageView btnClose = ViewBindings.findChildViewById(root, id);
            if (btnClose == null) {
                break missing;
            }
            id = R.id.imgResult;
            ShapeableImageView imgResult = ViewBindings.findChildViewById(root, id);
            if (imgResult == null) {
                break missing;
            }
            id = R.id.rvServices;
            EpoxyRecyclerView rvServices = ViewBindings.findChildViewById(root, id);
            if (rvServices == null) {
                break missing;
            }
            // This is the one lookup whose ID differs from its field name: the view under
            // R.id.status_bar becomes viewStatusBar, so renaming that ID means changing this line.
            id = R.id.status_bar;
            View viewStatusBar = ViewBindings.findChildViewById(root, id);
            if (viewStatusBar == null) {
                break missing;
            }
            id = R.id.viewDivider;
            View viewDivider = ViewBindings.findChildViewById(root, id);
            if (viewDivider == null) {
                break missing;
            }
            // The cast requires the layout's top element to be a LinearLayout; any other root type
            // fails here with a ClassCastException.
            return new ActivityShareImageToSnapEditBinding((LinearLayout) root, adView, btnClose, imgResult, rvServices, viewStatusBar, viewDivider);
        }
        // Example: if btnClose is absent, adView has already been found, id is R.id.btnClose, and
        // the message ends with id/btnClose.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
