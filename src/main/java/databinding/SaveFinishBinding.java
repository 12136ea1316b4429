/*
 * Binds the views of the dialog_save_finish layout so callers reach them as typed fields instead
 * of repeated lookups. Either inflate overload loads the layout and hands its root to bind. bind
 * looks up every required id in a fixed order, keeps the ones it exposes, and throws on the first
 * one it cannot find. The resulting object only holds references set once in the constructor and
 * does no view work itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

/**
 * View binding for dialog_save_finish.xml.
 */
public final class SaveFinishBinding implements ViewBinding {
    /**
     * The layout's root LinearLayout; rootLayout below holds the very same instance, because bind
     * passes rootView for both.
     */
    public final LinearLayout root;
    public final FrameLayout adView;
    public final ImageView btnClose;
    public final ImageView btnHome;
    public final LinearLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final ShapeableImageView imgResult;
    public final EpoxyRecyclerView rvServices;
    public final View statusBar;
    public final TextView tvOutputSize;
    public final TextView tvShare;
    public final LinearLayout unlockPro;
    public final LinearLayout vNew;
    public final View viewDivider;

    /**
     * Stores the given views as they are, with no null checks; bind is the path that guarantees
     * each one was found.
     */
    public SaveFinishBinding(LinearLayout root, FrameLayout adView, ImageView btnClose, ImageView btnHome, LinearLayout rootLayout, ConstraintLayout contentLayout, ShapeableImageView imgResult, EpoxyRecyclerView rvServices, View statusBar, TextView tvOutputSize, TextView tvShare, LinearLayout unlockPro, LinearLayout vNew, View viewDivider) {
        this.root = root;
        this.adView = adView;
        this.btnClose = btnClose;
        this.btnHome = btnHome;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.imgResult = imgResult;
        this.rvServices = rvServices;
        this.statusBar = statusBar;
        this.tvOutputSize = tvOutputSize;
        this.tvShare = tvShare;
        this.unlockPro = unlockPro;
        this.vNew = vNew;
        this.viewDivider = viewDivider;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root is never attached and its layout_ attributes are not
     * resolved against any container until a caller adds it.
     */
    public static SaveFinishBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SaveFinishBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and attaching is done afterwards by addView when
        // asked. So parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_save_finish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view missing from the layout. */
    public static SaveFinishBinding bind(View rootView) {
        // id always holds the id most recently looked up, so after a break it names the view that
        // was not found.
        int id;
        // Every failed lookup breaks out of this labeled block, skipping the return and falling
        // through to the throw below.
        missingId:
        {
            id = R.id.adView;
            // The generic lookup returns the type the variable asks for; a view of another class
            // at this id fails with ClassCastException rather than the missing-view error.
            FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }
            id = R.id.btnClose;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.btnHome;
            ImageView btnHome = ViewBindings.findChildViewById(rootView, id);
            if (btnHome == null) {
                break missingId;
            }
            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            // imgNew and the other ids checked without a variable must exist but are not kept in
            // the binding; removing any of them from the layout makes bind throw.
            id = R.id.imgNew;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.imgResult;
            ShapeableImageView imgResult = ViewBindings.findChildViewById(rootView, id);
            if (imgResult == null) {
                break missingId;
            }
            id = R.id.imgSave;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.ivAction;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.rvServices;
            EpoxyRecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
            if (rvServices == null) {
                break missingId;
            }
            id = R.id.status_bar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }
            id = R.id.tvAction;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tvNewImage;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tvOutputSize;
            TextView tvOutputSize = ViewBindings.findChildViewById(rootView, id);
            if (tvOutputSize == null) {
                break missingId;
            }
            id = R.id.tvSave;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tvShare;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }
            id = R.id.unlock_pro;
            LinearLayout unlockPro = ViewBindings.findChildViewById(rootView, id);
            if (unlockPro == null) {
                break missingId;
            }
            id = R.id.vBottom;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.vNew;
            LinearLayout vNew = ViewBindings.findChildViewById(rootView, id);
            if (vNew == null) {
                break missingId;
            }
            id = R.id.viewDivider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }
            // The root is cast to LinearLayout twice, for root and rootLayout; a layout whose top
            // view is another class fails here with ClassCastException.
            return new SaveFinishBinding((LinearLayout) rootView, adView, btnClose, btnHome, (LinearLayout) rootView, contentLayout, imgResult, rvServices, statusBar, tvOutputSize, tvShare, unlockPro, vNew, viewDivider);
        }
        // Example: if btnHome is absent, the block is left with id equal to R.id.btnHome.
        // getResourceName turns that id into its package:type/name form, and the message ends with
        // that name.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
