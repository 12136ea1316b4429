/*
 * Describes one color swatch in the background list for Epoxy and binds it onto a ColorItemView.
 * The builder methods color, colorType, itemSelected (also reachable as selected) and
 * clickListener store values and call onMutation. color and colorType also set a flag, and addTo
 * rejects the model if either flag is missing. bind copies the stored values onto the view, or
 * only the changed ones when the previous model was of this type, and handlePostBind then renders
 * them. equals and hashCode cover the same four fields and compare the listener only by whether it
 * is null, which is what Epoxy's diffing sees.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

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

import java.util.BitSet;

import databinding.ColorItemViewBinding;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.R;

public final class ColorItemViewModel extends EpoxyModel<ColorItemView> implements GeneratedModel<ColorItemView> {
    /**
     * Bit 0 records that color was set and bit 1 that colorType was set; addTo checks both.
     */
    public final BitSet setFlags;
    public boolean itemSelected;
    public WrappedEpoxyModelClickListener clickListener;
    public String color;
    public BackgroundSection.ColorSection colorType;

    public ColorItemViewModel(){
        super();
        setFlags = new BitSet(4);
        itemSelected = false;
        clickListener = null;
    }

    /**
     * Returning the full span count makes each swatch take a whole row in a grid layout; with 4
     * spans, each item gets all 4.
     */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public View buildView(ViewGroup parent) {
        Context ctx = parent.getContext();
        Intrinsics.checkNotNullParameter(ctx, "context");
        ColorItemView colorItemView = new ColorItemView(ctx, null);
        // The view is built in code at wrap_content size in both directions, which is why
        // getDefaultLayout has no layout to return.
        colorItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return colorItemView;
    }

    @Override
    public EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public void handlePostBind(ColorItemView o, int i) {
        ColorItemView holder = (ColorItemView) o;
        // Epoxy throws here if a builder method changed the model after it was added;
        // handlePreBind makes the same check earlier.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        ColorItemViewBinding binding = holder.binding;
        int colorInt = Color.TRANSPARENT;
        try {
            // parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB"; any exception leaves
            // colorInt at TRANSPARENT.
            colorInt = Color.parseColor(holder.getColor());
        } catch (Exception ignore) {
        }
        ShapeableImageView shapeableImageView = (ShapeableImageView) binding.imageView;
        // An unparseable string and a fully transparent color both get the transparent-circle
        // drawable: "#00000000" parses to 0, which equals TRANSPARENT, while "#FF0000" parses to
        // opaque red and is set as a plain background color.
        if(colorInt == Color.TRANSPARENT) {
            shapeableImageView.setBackgroundResource(R.drawable.ic_transparent_circle);
        } else {
            shapeableImageView.setBackgroundColor(colorInt);
        }
        View selectedBg1 = binding.selectedBg1;
        Intrinsics.checkNotNullExpressionValue(selectedBg1, "binding.selectedBg1");
        // The two markers always share visibility: VISIBLE when selected, GONE otherwise so they
        // take no space.
        selectedBg1.setVisibility(holder.itemSelected ? View.VISIBLE : View.GONE);
        View selectedBg2 = binding.selectedBg2;
        Intrinsics.checkNotNullExpressionValue(selectedBg2, "binding.selectedBg2");
        selectedBg2.setVisibility(holder.itemSelected ? View.VISIBLE : View.GONE);
        // A null listener here clears any listener left on a reused view.
        holder.setOnClickListener(holder.clickListener);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ColorItemView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController holder) {
        super.addTo(holder);
        // The required-field checks run after the model has been added, so a missing color or
        // colorType throws IllegalStateException naming the setter.
        addWithDebugValidation(holder);
        if(!setFlags.get(0)) {
            throw new IllegalStateException("A value is required for setColor");
        }
        if(!setFlags.get(1)) {
            throw new IllegalStateException("A value is required for setColorType");
        }
    }

    @Override
    public void bind(ColorItemView o) {
        ColorItemView holder = (ColorItemView) o;
        holder.setColor(color);
        holder.setClickListener(clickListener);
        holder.setItemSelected(itemSelected);
        holder.setColorType(colorType);
    }

    @Override
    public void bind(ColorItemView o, EpoxyModel previousModel) {
        ColorItemView holder = (ColorItemView) o;
        // With no previous model of this type there is nothing to diff against, so every field is
        // set.
        if(!(previousModel instanceof ColorItemViewModel)) {
            holder.setColor(color);
            holder.setClickListener(clickListener);
            holder.setItemSelected(itemSelected);
            holder.setColorType(colorType);
            return;
        }
        ColorItemViewModel that = (ColorItemViewModel) previousModel;
        if((this.color != null) ? !this.color.equals(that.color) : (that.color != null)) {
            holder.setColor(color);
        }
        // The listener is pushed only when exactly one of the two models has one, the same rule
        // equals uses; two non-null listeners count as equal.
        if(clickListener == null != (that.clickListener == null)) {
            holder.setClickListener(clickListener);
        }
        if(itemSelected != that.itemSelected) {
            holder.setItemSelected(itemSelected);
        }
        if((this.colorType != null) ? !this.colorType.equals(that.colorType) : (that.colorType != null)) {
            holder.setColorType(colorType);
        }
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public void unbind(ColorItemView o) {
        ((ColorItemView) o).setClickListener(null);
    }

    @Override
    public boolean equals(Object o) {
        if(o == this) {
            return true;
        }
        if(!(o instanceof ColorItemViewModel)) {
            return false;
        }
        if(!super.equals(o)) {
            return false;
        }
        ColorItemViewModel that = (ColorItemViewModel) o;
        if((this.color != null) ? !this.color.equals(that.color) : (that.color != null)) {
            return false;
        }
        if((this.colorType != null) ? !this.colorType.equals(that.colorType) : (that.colorType != null)) {
            return false;
        }
        if(this.itemSelected != that.itemSelected) {
            return false;
        }
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next part; the first four steps add 0, then
        // color, colorType, itemSelected (1 or 0) and the listener's presence (1 or 0) follow.
        int hash = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        int colorHash = ((this.color == null) ? 0 : (int) this.color.hashCode());
        hash = ((hash + colorHash) * 31 + (((this.colorType == null) ? 0 : (int) this.colorType.hashCode()))) * 31;
        return (((hash + (this.itemSelected ? 1 : 0)) * 31) + (clickListener == null ? 0 : 1));
    }
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ColorItemViewModel_{color_String=");
        builder.append(this.color);
        builder.append(", colorType_Color=");
        builder.append(this.colorType);
        builder.append(", itemSelected_Boolean=");
        builder.append(this.itemSelected);
        builder.append(", clickListener_OnClickListener=");
        builder.append(this.clickListener);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    public final ColorItemViewModel clickListener(OnModelClickListener<ColorItemViewModel, ColorItemView> colorSelectListener) {
        onMutation();
        // The wrapper lets the callback receive this model and its view when the card is clicked.
        this.clickListener = new WrappedEpoxyModelClickListener<>(colorSelectListener);
        return this;
    }
    public final ColorItemViewModel color(String str) {
        // Null throws IllegalArgumentException before the flag is set, so a rejected call leaves
        // the model unchanged.
        if(str == null) {
            throw new IllegalArgumentException("color cannot be null");
        }
        this.setFlags.set(0);
        onMutation();
        this.color = str;
        return this;
    }
    public final ColorItemViewModel colorType(BackgroundSection.ColorSection colorSection) {
        if(colorSection == null) {
            throw new IllegalArgumentException("colorType cannot be null");
        }
        setFlags.set(1);
        onMutation();
        this.colorType = colorSection;
        return this;
    }
    /** BackgroundSelectionController's name for itemSelected. */
    public final ColorItemViewModel selected(boolean selected) {
        return itemSelected(selected);
    }

    public final ColorItemViewModel itemSelected(boolean z) {
        onMutation();
        this.itemSelected = z;
        return this;
    }

    /**
     * Plain getter with no flag check, so it returns null until colorType has been set.
     */
    public final BackgroundSection.ColorSection colorType() {
        return this.colorType;
    }

    @Override
    public final ColorItemViewModel id(CharSequence id) {
        super.id(id);
        return this;
    }
}
