/*
 * Binds download_enhance_image_selection_dialog: inflate loads the layout and hands the root to
 * bind. bind walks thirteen ids in order and requires all of them, but keeps only the two
 * dividers, the sale text and the two row layouts. tvSale is stored twice, once under the alias
 * badge, so both names read the same view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

/**
 * View binding for download_enhance_image_selection_dialog.xml.
 */
public final class SimpleDownloadImageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View divider;
    public final View divider2;
    public final TextView tvSale;
    /** tvSale, under the name the sheets' sale-badge step reads it by. */
    public final TextView badge;
    public final ConstraintLayout vFree;
    public final ConstraintLayout vPro;

    /**
     * The constructor takes six views but fills seven fields, because badge is taken from tvSale
     * rather than passed in.
     */
    public SimpleDownloadImageBinding(ConstraintLayout root, View divider, View divider2, TextView tvSale, ConstraintLayout vFree, ConstraintLayout vPro) {
        this.root = root;
        this.divider = divider;
        this.divider2 = divider2;
        this.tvSale = tvSale;
        // This is the same reference, not a copy: text or visibility set through badge shows on
        // tvSale and the reverse.
        this.badge = tvSale;
        this.vFree = vFree;
        this.vPro = vPro;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and never attaches the result.
     */
    public static SimpleDownloadImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SimpleDownloadImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent makes addView throw NullPointerException, because
        // the inflater is never asked to attach.
        View root = inflater.inflate(R.layout.download_enhance_image_selection_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view missing from the layout. */
    public static SimpleDownloadImageBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still set to that view's id, which the
        // throw turns into a resource name.
        missingId:
        {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }
            // ivBestIcon through tvFreeBadge are required by bind but not kept; dropping any of
            // them from the layout makes bind throw even though no field depends on it.
            id = R.id.ivBestIcon;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.ivIcon;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.ivProBadge;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.textBestQuality;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.textDescriptionBest;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.textDescriptionFree;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.textFree;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tvFreeBadge;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tvSale;
            TextView tvSale = ViewBindings.findChildViewById(rootView, id);
            if (tvSale == null) {
                break missingId;
            }
            id = R.id.vFree;
            ConstraintLayout vFree = ViewBindings.findChildViewById(rootView, id);
            if (vFree == null) {
                break missingId;
            }
            id = R.id.vPro;
            ConstraintLayout vPro = ViewBindings.findChildViewById(rootView, id);
            if (vPro == null) {
                break missingId;
            }
            // Casting rootView assumes the layout's top view is a ConstraintLayout; another class
            // fails with ClassCastException before any binding is returned.
            return new SimpleDownloadImageBinding((ConstraintLayout) rootView, divider, divider2, tvSale, vFree, vPro);
        }
        // Example: if only vPro is absent, every earlier check passes, id ends as R.id.vPro, and
        // the exception message ends with its resource name.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
