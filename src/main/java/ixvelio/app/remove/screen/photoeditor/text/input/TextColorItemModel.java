/*
 * Describes one color swatch for Epoxy: it holds the color string, a selected flag and a wrapped
 * click listener, copies them onto a TextColorItemView in bind, and then draws the swatch from the
 * view's fields in handlePostBind. A color is required, and this is checked when the model is
 * added to a controller; selection and listener are optional. Equality and hashing use the color,
 * the selected flag and only the presence of a listener.
 */
package ixvelio.app.remove.screen.photoeditor.text.input;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.google.android.material.imageview.ShapeableImageView;

import kotlin.jvm.internal.Intrinsics;

import java.util.BitSet;

import ixvelio.app.remove.R;

import databinding.EditorTextColorItemViewBinding;
import di.k_2;

public final class TextColorItemModel extends EpoxyModel implements GeneratedModel<TextColorItemView> {
    public String color;
    // Tracks which required attributes have been set.
    public final BitSet flags = new BitSet(3);
    public boolean itemSelected = false;
    public WrappedEpoxyModelClickListener clickListener = null;

    public final TextColorItemModel withClickListener(OnModelClickListener listener) {
        onMutation();
        // The listener is wrapped so that on a click Epoxy can pass it the model, the view, the
        // clicked view and the position.
        this.clickListener = new WrappedEpoxyModelClickListener(listener);
        return this;
    }

    public final TextColorItemModel withColor(String str) {
        // A null color throws at once instead of failing later in bind, so bit 0 is set only for a
        // real string.
        if (str != null) {
            this.flags.set(0);
            onMutation();
            this.color = str;
            return this;
        }
        throw new IllegalArgumentException("color cannot be null");
    }

    public final TextColorItemModel withItemSelected(boolean z) {
        onMutation();
        this.itemSelected = z;
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, TextColorItemView obj, int i) {
        TextColorItemView textColorItemView = (TextColorItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(TextColorItemView obj, int i) {
        TextColorItemView textColorItemView = (TextColorItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        EditorTextColorItemViewBinding binding = textColorItemView.binding;
        ShapeableImageView shapeableImageView = binding.imageView;
        String color = textColorItemView.getColor();
        // 0 serves both as the fallback and as the transparent color: an unparsable string such as
        // "red1" throws, is caught and leaves 0, and "#00000000" parses to 0, so both show the
        // transparent circle; "#FF0000" parses to 0xFFFF0000 and fills the background.
        int i2 = 0;
        try {
            i2 = Color.parseColor(color);
        } catch (Exception unused) {
        }
        if (i2 == 0) {
            shapeableImageView.setBackgroundResource(R.drawable.ic_transparent_circle);
        } else {
            shapeableImageView.setBackgroundColor(i2);
        }
        View view = binding.selectedBg1;
        k_2.e(view, "binding.selectedBg1");
        // 0 is VISIBLE and 8 is GONE, so both selection views show only while the view's selected
        // flag is set.
        view.setVisibility(textColorItemView.selected ? 0 : 8);
        View view2 = binding.selectedBg2;
        k_2.e(view2, "binding.selectedBg2");
        view2.setVisibility(textColorItemView.selected ? 0 : 8);
        // handlePostBind runs after bind, so the listener that bind stored on the view becomes its
        // click handler here.
        textColorItemView.setOnClickListener(textColorItemView.getClickListener());
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Checked after adding, so a model without a color throws IllegalStateException during the
        // build.
        if (!this.flags.get(0)) {
            throw new IllegalStateException("A value is required for setColor");
        }
    }

    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        TextColorItemView textColorItemView = (TextColorItemView) obj;
        // With a previous model of this type, only fields that differ are copied: the color when
        // the strings differ, the listener only when it changes between null and non-null, and the
        // selected flag when it flips.
        if (previousModel instanceof TextColorItemModel) {
            TextColorItemModel textColorItemModel = (TextColorItemModel) previousModel;
            String str = this.color;
            if (str != null) {
                if (!str.equals(textColorItemModel.color)) {
                    textColorItemView.setColor(this.color);
                }
            } else if (textColorItemModel.color != null) {
                textColorItemView.setColor(this.color);
            }
            if ((this.clickListener == null) != (textColorItemModel.clickListener == null)) {
                textColorItemView.setClickListener(this.clickListener);
            }
            boolean z = this.itemSelected;
            if (z != textColorItemModel.itemSelected) {
                textColorItemView.setItemSelected(z);
                return;
            }
            return;
        }
        // With no previous model of this type, every field is copied.
        textColorItemView.setColor(this.color);
        textColorItemView.setClickListener(this.clickListener);
        textColorItemView.setItemSelected(this.itemSelected);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextColorItemModel)) {
            return false;
        }
        if (super.equals(obj)) {
            TextColorItemModel textColorItemModel = (TextColorItemModel) obj;
            String str = this.color;
            if (str != null) {
                if (!str.equals(textColorItemModel.color)) {
                    return false;
                }
            } else if (textColorItemModel.color != null) {
                return false;
            }
            if (this.itemSelected != textColorItemModel.itemSelected) {
                return false;
            }
            // Listeners count only by presence, so two models with different non-null listeners
            // are equal.
            return (this.clickListener == null) == (textColorItemModel.clickListener == null);
        }
        return false;
    }

    @Override
    public final void bind(Object obj) {
        TextColorItemView textColorItemView = (TextColorItemView) obj;
        textColorItemView.setColor(this.color);
        textColorItemView.setClickListener(this.clickListener);
        textColorItemView.setItemSelected(this.itemSelected);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        k_2.f(context, "context");
        TextColorItemView textColorItemView = new TextColorItemView(context, null);
        textColorItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return textColorItemView;
    }

    @Override
    public final int hashCode() {
        // The zero terms hold no field; the color hash, the selected flag and the listener's
        // presence are mixed in with the usual factor 31.
        int hashCode = (((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (this.color != null ? this.color.hashCode() : 0)) * 31;
        return ((hashCode + (this.itemSelected ? 1 : 0)) * 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int position, int itemCount) {
        // Returns the total span count that Epoxy passes first, so in a grid the swatch spans a
        // whole row.
        return i;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    /**
     * Only the listener is cleared on unbind; color and selection stay on the view until the next
     * bind.
     */
    @Override
    public final void unbind(Object obj) {
        ((TextColorItemView) obj).setClickListener(null);
    }

    @Override
    public final String toString() {
        return "TextColorItemViewModel_{color_String=" + this.color + ", itemSelected_Boolean=" + this.itemSelected + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }
}
