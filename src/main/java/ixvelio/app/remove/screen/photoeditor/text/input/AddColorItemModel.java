/*
 * Describes the "add color" tile for Epoxy: it builds a TextColorPickItemView in code, hands it a
 * click listener on bind and clears it on unbind. Equality, hashing and rebinding look only at
 * whether a listener is present, not at which one, so swapping one listener for another does not
 * count as a change. The listener is stored on the view in bind and becomes its real click handler
 * in handlePostBind.
 */
package ixvelio.app.remove.screen.photoeditor.text.input;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.internal.Intrinsics;

import app.listeners.ViewClickListener;
import di.k_2;

public final class AddColorItemModel extends EpoxyModel implements GeneratedModel<TextColorPickItemView> {
    public View.OnClickListener clickListener = null;

    public final AddColorItemModel withClickListener(ViewClickListener onClickListener) {
        // onMutation comes first so Epoxy can report a change made after the model was added to a
        // controller.
        onMutation();
        this.clickListener = onClickListener;
        return this;
    }

    public final AddColorItemModel withPickerId() {
        // A fixed string id, so the picker tile keeps the same identity on every rebuild.
        id("color_picker_item");
        return this;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, TextColorPickItemView obj, int i) {
        TextColorPickItemView textColorPickItemView = (TextColorPickItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(TextColorPickItemView obj, int i) {
        TextColorPickItemView textColorPickItemView = (TextColorPickItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        // Runs after bind, so the listener that bind stored on the view becomes its actual click
        // handler here.
        textColorPickItemView.setOnClickListener(textColorPickItemView.getClickListener());
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        TextColorPickItemView textColorPickItemView = (TextColorPickItemView) obj;
        if (previousModel instanceof AddColorItemModel) {
            AddColorItemModel addColorItemModel = (AddColorItemModel) previousModel;
            // When the old and new models both have a listener, or both lack one, nothing is
            // rebound and the view keeps its earlier listener; only a change between null and
            // non-null sets it again.
            if ((this.clickListener == null) == (addColorItemModel.clickListener == null)) {
                return;
            }
        }
        textColorPickItemView.setClickListener(this.clickListener);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AddColorItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        // Two models are equal when the base equality holds and both have, or both lack, a
        // listener.
        return (this.clickListener == null) == (((AddColorItemModel) obj).clickListener == null);
    }

    @Override
    public final void bind(Object obj) {
        ((TextColorPickItemView) obj).setClickListener(this.clickListener);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        k_2.f(context, "context");
        TextColorPickItemView textColorPickItemView = new TextColorPickItemView(context, null);
        // -2 is WRAP_CONTENT for both width and height.
        textColorPickItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return textColorPickItemView;
    }

    @Override
    public final int hashCode() {
        // The zero terms hold no field; only the listener's presence adds 1 or 0 to the base hash.
        return ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        // No layout resource exists because buildView creates the view in code.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int position, int itemCount) {
        // Returns the total span count that Epoxy passes first, so in a grid the tile spans a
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

    @Override
    public final void unbind(Object obj) {
        ((TextColorPickItemView) obj).setClickListener(null);
    }

    @Override
    public final String toString() {
        return "TextAddColorItemViewModel_{clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }
}
