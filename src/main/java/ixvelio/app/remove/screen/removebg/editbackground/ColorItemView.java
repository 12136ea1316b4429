/*
 * A rounded card that shows one color swatch and two selection marker views, inflated from its
 * layout. The constructor checks that all three child views exist and builds the binding from
 * them. ColorItemViewModel.bind then fills the public fields, and handlePostBind reads them to
 * paint the swatch, show the markers and attach the click listener. The color and colorType
 * getters throw until their setters have run, so bind must come before anything reads them.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;
import databinding.ColorItemViewBinding;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.R;

public final class ColorItemView extends CardView {
    public final ColorItemViewBinding binding;

    public View.OnClickListener clickListener;
    public String color;
    public boolean itemSelected;
    public BackgroundSection.ColorSection colorType;

    public ColorItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.color_item_view, this);

        // Each nested lookup first stores the id it is about to check in i, so the exception below
        // names the first missing view: if image_view is found but selected_bg1 is not, the
        // message names selected_bg1.
        int i = R.id.image_view;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(this, R.id.image_view);
        if(shapeableImageView != null) {
            i = R.id.selected_bg1;
            View selectedBg1 = ViewBindings.findChildViewById(this, R.id.selected_bg1);
            if(selectedBg1 != null) {
                i = R.id.selected_bg2;
                View selectedBg2 = ViewBindings.findChildViewById(this, R.id.selected_bg2);
                if(selectedBg2 != null) {
                    ColorItemViewBinding colorItemViewBinding = new ColorItemViewBinding(this, shapeableImageView, selectedBg1, selectedBg2);

                    binding = colorItemViewBinding;

                    // Elevation and corner radius come from dimension resources, converted to
                    // whole pixels.
                    setCardElevation(getResources().getDimensionPixelSize(R.dimen.card_elevation_default));
                    setRadius(getResources().getDimensionPixelSize(R.dimen.margin_3));

                    return;
                }
            }
        }

        // Reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final String getColor() {
        String color = this.color;
        if(color == null) {
            Intrinsics.throwUninitializedPropertyAccessException("color");
            throw null;
        }
        return color;
    }

    public final BackgroundSection.ColorSection getColorType() {
        BackgroundSection.ColorSection colorType = this.colorType;
        if(colorType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("colorType");
            throw null;
        }
        return colorType;
    }

    /**
     * Only stored here; handlePostBind attaches it to the card with setOnClickListener.
     */
    public final void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public final void setColor(String color) {
        // Null throws, so once set, the color is never null.
        Intrinsics.checkNotNullParameter(color, "<set-?>");
        this.color = color;
    }

    public final void setColorType(BackgroundSection.ColorSection colorSection) {
        Intrinsics.checkNotNullParameter(colorSection, "<set-?>");
        colorType = colorSection;
    }

    /**
     * Read by handlePostBind to show or hide both selection markers together.
     */
    public final void setItemSelected(boolean item_selected) {
        itemSelected = item_selected;
    }
}
