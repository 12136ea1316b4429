/*
 * An Epoxy model for TextItemView implementing GeneratedModel: setters record the item and a
 * wrapped click listener, addTo refuses a model whose item was never set, and binding copies both
 * onto the view. Binding against a previous TextItemViewModel touches only changed fields, and the
 * listener counts as changed only when it switches between null and non-null. After each bind,
 * handlePostBind draws the item into the text view and attaches the listener. equals and hashCode
 * use the item and whether a listener exists, so models differing only in listener instance
 * compare equal.
 */
package ixvelio.app.remove.screen.photoeditor.text.pager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.google.android.gms.internal.ads.p00;

import kotlin.jvm.internal.Intrinsics;

import editor.TextStyleBuilder;

import java.util.BitSet;

import app.core.ResultHandler;
import di.k_2;

public final class TextItemViewModel extends EpoxyModel implements GeneratedModel<TextItemView> {
    public WrappedEpoxyModelClickListener clickListener;
    public TextStyleBuilder item;
    /**
     * Bit 0 records that setItem was called; addTo checks it.
     */
    public final BitSet assignedFlags = new BitSet(2);

    public TextItemViewModel() {
        this.clickListener = null;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, TextItemView obj, int i) {
        TextItemView textItemView = (TextItemView) obj;
        // Epoxy compares the model's current state with the state recorded when it was added and
        // throws if they differ.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(TextItemView obj, int i) {
        TextItemView textItemView = (TextItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        TextView textView = textItemView.binding.text;
        k_2.e(textView, "binding.text");
        p00.d(textView, textItemView.getItem());
        // Attaches whatever listener the view stores, so a stored null clears an earlier one.
        textItemView.setOnClickListener(textItemView.getClickListener());
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Checked after the model has been added, so a missing item fails the build with
        // IllegalStateException.
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        TextItemView textItemView = (TextItemView) obj;
        if (!(previousModel instanceof TextItemViewModel)) {
            textItemView.setClickListener(this.clickListener);
            textItemView.setItem(this.item);
            return;
        }
        TextItemViewModel textItemViewModel = (TextItemViewModel) previousModel;
        WrappedEpoxyModelClickListener listener = this.clickListener;
        // Only a switch between null and non-null replaces the view's listener; a new non-null
        // instance over an old non-null one leaves the old listener on the view.
        if ((listener == null) != (textItemViewModel.clickListener == null)) {
            textItemView.setClickListener(listener);
        }
        TextStyleBuilder textItem = this.item;
        TextStyleBuilder textItem2 = textItemViewModel.item;
        // Null-safe comparison: the item is set again when exactly one side is null or the two are
        // not equal.
        if (textItem != null ? !textItem.equals(textItem2) : textItem2 != null) {
            textItemView.setItem(this.item);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextItemViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        TextItemViewModel textItemViewModel = (TextItemViewModel) obj;
        textItemViewModel.getClass();
        TextStyleBuilder textItem = this.item;
        if (textItem != null ? !textItem.equals(textItemViewModel.item) : textItemViewModel.item != null) {
            return false;
        }
        // Compares listener presence, not identity, in line with bind(Object, EpoxyModel).
        return (this.clickListener == null) == (textItemViewModel.clickListener == null);
    }

    @Override
    public final void bind(Object obj) {
        TextItemView textItemView = (TextItemView) obj;
        textItemView.setClickListener(this.clickListener);
        textItemView.setItem(this.item);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        View textItemView = new TextItemView(viewGroup.getContext());
        // -1 is MATCH_PARENT and -2 WRAP_CONTENT, so each row fills its cell's width and is as
        // tall as its content.
        textItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return textItemView;
    }

    @Override
    public final int hashCode() {
        // The four zero terms only multiply by 31; with super.hashCode() of 1, a null item and a
        // listener, this gives 31^5 = 28629151, then 28629151 * 31 + 1 = 887503682, and larger
        // values wrap in int arithmetic.
        int a2 = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        TextStyleBuilder textItem = this.item;
        return ((a2 + (textItem != null ? textItem.hashCode() : 0)) * 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        // Views come from buildView instead of a layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int position, int itemCount) {
        // Takes the full row by default; a spanSizeOverride, which TextItemEpoxyController sets,
        // is used instead when present.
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
     * Clears the view's stored listener; the next handlePostBind passes that null to
     * setOnClickListener unless a new one is bound first.
     */
    @Override
    public final void unbind(Object obj) {
        ((TextItemView) obj).setClickListener(null);
    }

    @Override
    public final String toString() {
        return "TextItemViewModel_{item_TextStyleBuilder=" + this.item + ", clickListener_OnClickListener=" + this.clickListener + "}"
                + super.toString();
    }

    public final TextItemViewModel setClickListener(ResultHandler listener) {
        // onMutation runs before the field changes, which lets Epoxy reject edits to a model after
        // it has been added.
        onMutation();
        // Wrapping lets the ResultHandler receive the model and its position along with the
        // clicked view.
        this.clickListener = new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    public final TextItemViewModel setItem(TextStyleBuilder textItem) {
        // The flag is set before anything else, so addTo treats the item as provided even when it
        // is null.
        this.assignedFlags.set(0);
        onMutation();
        this.item = textItem;
        return this;
    }
}
