/*
 * Binds the swatch image and the two selection background views of one color item, whose layout
 * has no root of its own. inflate puts the merged children straight into parent and then binds
 * parent itself, so parent becomes the binding root. bind searches for the three children by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ixvelio.app.remove.R;

/**
 * View binding for snap_edit_color_item_view.xml, a merge layout inflated into its CardView.
 */
public final class ColorItemBinding implements ViewBinding {
    public final CardView rootView;
    public final ShapeableImageView imgColor;
    public final View selectedBg1;
    public final View selectedBg2;

    public ColorItemBinding(CardView rootView, ShapeableImageView imgColor, View selectedBg1, View selectedBg2) {
        this.rootView = rootView;
        this.imgColor = imgColor;
        this.selectedBg1 = selectedBg1;
        this.selectedBg2 = selectedBg2;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    /** Inflates the layout into parent, which must be a CardView. */
    public static ColorItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Merge layouts can only be inflated into a non-null parent with attachment, which this
        // two-argument call does. The returned view is ignored because bind is given parent
        // directly.
        inflater.inflate(R.layout.snap_edit_color_item_view, parent);
        return bind(parent);
    }

    /** Throws NullPointerException naming the first view missing from the layout. */
    public static ColorItemBinding bind(View rootView) {
        int id;
        // The labeled block lets each failed lookup jump past the return to the shared throw, with
        // id left at the view just looked up. For example, if image_view is present but
        // selected_bg1 is absent, the message reports selected_bg1.
        missingId:
        {
            id = R.id.image_view;
            ShapeableImageView imgColor = ViewBindings.findChildViewById(rootView, id);
            if (imgColor == null) {
                break missingId;
            }
            id = R.id.selected_bg1;
            View selectedBg1 = ViewBindings.findChildViewById(rootView, id);
            if (selectedBg1 == null) {
                break missingId;
            }
            id = R.id.selected_bg2;
            View selectedBg2 = ViewBindings.findChildViewById(rootView, id);
            if (selectedBg2 == null) {
                break missingId;
            }
            // rootView is cast to CardView without a check, so any other root throws
            // ClassCastException.
            return new ColorItemBinding((CardView) rootView, imgColor, selectedBg1, selectedBg2);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
