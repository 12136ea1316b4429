/*
 * Holds the image and the two selection background views of a color item. inflate fills the given
 * card and binds it, and bind looks up the three children and keeps the card as the root. The card
 * field is private, so it is reachable only through getRoot.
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
 * View binding of layout/color_item_view, a merge layout inflated into the ColorItemView card, which is the root.
 */
public final class ColorItemViewBinding implements ViewBinding {
    private final CardView rootView;
    public final ShapeableImageView imageView;
    public final View selectedBg1;
    public final View selectedBg2;

    public ColorItemViewBinding(CardView rootView, ShapeableImageView imageView, View selectedBg1, View selectedBg2) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.selectedBg1 = selectedBg1;
        this.selectedBg2 = selectedBg2;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    /** The layout is a merge: parent must be the card it is inflated into. */
    public static ColorItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The value returned by inflate is dropped. bind receives parent itself, so the children
        // are searched in the card they were just added to.
        inflater.inflate(R.layout.color_item_view, parent);
        return bind(parent);
    }

    public static ColorItemViewBinding bind(View rootView) {
        // The nested ifs leave id at the failed lookup when control reaches the throw, so the
        // message names the first of image_view, selected_bg1 and selected_bg2 that is missing.
        int id = R.id.image_view;
        ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.selected_bg1;
            View selectedBg1 = ViewBindings.findChildViewById(rootView, id);
            if (selectedBg1 != null) {
                id = R.id.selected_bg2;
                View selectedBg2 = ViewBindings.findChildViewById(rootView, id);
                if (selectedBg2 != null) {
                    return new ColorItemViewBinding((CardView) rootView, imageView, selectedBg1, selectedBg2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
