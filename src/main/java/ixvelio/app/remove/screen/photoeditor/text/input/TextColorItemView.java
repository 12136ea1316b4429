/*
 * A rounded, raised card that inflates the swatch layout and keeps the state an Epoxy model gives
 * it: color string, click listener and selected flag. The setters only store values; the model's
 * handlePostBind reads them back and updates the image, the selection views and the click handler.
 */
package ixvelio.app.remove.screen.photoeditor.text.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import databinding.EditorTextColorItemViewBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;
import c0.m_2;
import di.k_2;

public final class TextColorItemView extends CardView {
    public final EditorTextColorItemViewBinding binding;
    public String color;
    public View.OnClickListener clickListener;
    public boolean selected;

    public TextColorItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.editor_text_color_item_view, this);
        // i always holds the id being checked, so the exception below names the first child that
        // came back null.
        int i = R.id.image_view;
        ShapeableImageView shapeableImageView = (ShapeableImageView) m_2.c(R.id.image_view, this);
        if (shapeableImageView != null) {
            i = R.id.selected_bg1;
            View selectedBg1 = m_2.c(R.id.selected_bg1, this);
            if (selectedBg1 != null) {
                i = R.id.selected_bg2;
                View selectedBg2 = m_2.c(R.id.selected_bg2, this);
                if (selectedBg2 != null) {
                    this.binding = new EditorTextColorItemViewBinding(this, shapeableImageView, selectedBg1, selectedBg2);
                    // Elevation and corner radius come from dimension resources, rounded to whole
                    // pixels.
                    setCardElevation(getResources().getDimensionPixelSize(R.dimen.card_elevation_default));
                    setRadius(getResources().getDimensionPixelSize(R.dimen.margin_3));
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(i)));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final String getColor() {
        String str = this.color;
        if (str == null) {
            // No color has been set yet; this path ends in a throw instead of returning null, so
            // setColor must run before any read.
            k_2.l("color");
            throw null;
        }
        return str;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setColor(String str) {
        k_2.f(str, "<set-?>");
        this.color = str;
    }

    public final void setItemSelected(boolean z) {
        // Only stores the flag; the selection views change when handlePostBind next runs.
        this.selected = z;
    }
}
