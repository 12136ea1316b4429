/*
 * A rounded, raised card for the "add color" tile that inflates its layout, checks that its image
 * view exists and adds the theme's touch feedback on top. Its click listener is only stored here;
 * AddColorItemModel applies it in handlePostBind.
 */
package ixvelio.app.remove.screen.photoeditor.text.input;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ixvelio.app.remove.R;
import c0.m_2;

public final class TextColorPickItemView extends CardView {
    public View.OnClickListener clickListener;

    public TextColorPickItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.editor_text_color_pick_item_view, this);
        if (((ShapeableImageView) m_2.c(R.id.image_view, this)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.image_view)));
        }
        setCardElevation(getResources().getDimensionPixelSize(R.dimen.card_elevation_default));
        setRadius(getResources().getDimensionPixelSize(R.dimen.margin_3));
        // The theme's selectableItemBackground is resolved to a resource id and drawn as the
        // foreground, so taps show feedback over the card's content.
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        setForeground(ContextCompat.getDrawable(context, typedValue.resourceId));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        // Setting this alone does not route clicks to the new listener until handlePostBind runs.
        this.clickListener = onClickListener;
    }
}
