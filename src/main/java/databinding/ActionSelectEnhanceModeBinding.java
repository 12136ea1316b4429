/*
 * Binds the enhance-mode dialog layout: inflate builds the view tree, and bind checks that every
 * required child exists before wrapping the root. Only five views are kept as fields; tvProTitle
 * and tvProSubtitle are checked for presence but not stored. The root must be a ScrollView, or the
 * cast in bind throws ClassCastException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

/**
 * View binding for action_select_enhance_mode_dialog.xml.
 */
public final class ActionSelectEnhanceModeBinding implements ViewBinding {
    public final ScrollView root;
    public final ImageButton ibClose;
    public final AppCompatImageView ivSelectedImage;
    public final LinearLayout layoutFree;
    public final ConstraintLayout layoutPro;

    public ActionSelectEnhanceModeBinding(ScrollView root, ImageButton ibClose, AppCompatImageView ivSelectedImage, LinearLayout layoutFree, ConstraintLayout layoutPro) {
        this.root = root;
        this.ibClose = ibClose;
        this.ivSelectedImage = ivSelectedImage;
        this.layoutFree = layoutFree;
        this.layoutPro = layoutPro;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    public static ActionSelectEnhanceModeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActionSelectEnhanceModeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching and then added by hand, so bind always gets the
        // layout's own root and never the parent. parent is still passed so the root gets layout
        // params for it. attachToParent with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.action_select_enhance_mode_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view missing from the layout. */
    public static ActionSelectEnhanceModeBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.ibClose;
            ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
            if (ibClose == null) {
                break missingId;
            }
            id = R.id.ivSelectedImage;
            AppCompatImageView ivSelectedImage = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectedImage == null) {
                break missingId;
            }
            id = R.id.layoutFree;
            LinearLayout layoutFree = ViewBindings.findChildViewById(rootView, id);
            if (layoutFree == null) {
                break missingId;
            }
            id = R.id.layoutPro;
            ConstraintLayout layoutPro = ViewBindings.findChildViewById(rootView, id);
            if (layoutPro == null) {
                break missingId;
            }
            id = R.id.tvProSubtitle;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tvProTitle;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // Reached only when all six lookups succeed.
            return new ActionSelectEnhanceModeBinding((ScrollView) rootView, ibClose, ivSelectedImage, layoutFree, layoutPro);
        }
        // getResourceName gives the full package:type/name form.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
