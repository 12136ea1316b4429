/*
 * Holds the views of the download-quality dialog layout, either by inflating that layout or by
 * binding a root that is already inflated. Both inflate overloads end in bind, which looks up
 * every required child by id in a fixed order and then either builds the binding or throws, naming
 * the first id it could not find. Seven views are kept as fields. Several others are only checked
 * for presence and then dropped.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

/**
 * View binding for download_image_selection_dialog.xml.
 */
public final class DownloadQualityBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View divider;
    public final View divider2;
    public final ImageButton ibClose;
    public final TextView tvSale;
    /** tvSale, under the name the sheets' sale-badge step reads it by. */
    public final TextView badge;
    public final ConstraintLayout vBestQuality;
    public final ConstraintLayout vHighQuality;

    public DownloadQualityBinding(ConstraintLayout root, View divider, View divider2, ImageButton ibClose, TextView tvSale, ConstraintLayout vBestQuality, ConstraintLayout vHighQuality) {
        this.root = root;
        this.divider = divider;
        this.divider2 = divider2;
        this.ibClose = ibClose;
        this.tvSale = tvSale;
        // badge is given the same TextView as tvSale, so both fields always refer to one object,
        // and a change made through either name shows in the other.
        this.badge = tvSale;
        this.vBestQuality = vBestQuality;
        this.vHighQuality = vHighQuality;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static DownloadQualityBinding inflate(LayoutInflater inflater) {
        // Passing a null parent and false means the view is built with no parent layout params and
        // is never attached.
        return inflate(inflater, null, false);
    }

    public static DownloadQualityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToParent false, so the inflater returns the
        // layout's own root rather than the parent; attaching is then done by hand below. When
        // attachToParent is true, parent must not be null, since addView is called on it.
        View root = inflater.inflate(R.layout.download_image_selection_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view missing from the layout. */
    public static DownloadQualityBinding bind(View rootView) {
        int id;
        // id always holds the id being tried, so when a lookup fails and breaks out of this block,
        // the code after it can name exactly that view.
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
            id = R.id.ibClose;
            ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
            if (ibClose == null) {
                break missingId;
            }
            // ivBestIcon through tvSelectQuality must be present but are not stored, so a layout
            // lacking any of them still fails here even though no field reads it.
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
            id = R.id.textDescriptionHigh;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.textHighQuality;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tvSale;
            TextView tvSale = ViewBindings.findChildViewById(rootView, id);
            if (tvSale == null) {
                break missingId;
            }
            id = R.id.tvSelectQuality;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.vBestQuality;
            ConstraintLayout vBestQuality = ViewBindings.findChildViewById(rootView, id);
            if (vBestQuality == null) {
                break missingId;
            }
            id = R.id.vHighQuality;
            ConstraintLayout vHighQuality = ViewBindings.findChildViewById(rootView, id);
            if (vHighQuality == null) {
                break missingId;
            }
            // This line is reached only when all fourteen lookups succeed. rootView is cast to
            // ConstraintLayout, so a root of any other type throws ClassCastException here.
            return new DownloadQualityBinding((ConstraintLayout) rootView, divider, divider2, ibClose, tvSale, vBestQuality, vHighQuality);
        }
        // For example, if tvSale is absent, id is still R.id.tvSale here, and the message ends
        // with the full resource name that getResourceName gives for that id.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
