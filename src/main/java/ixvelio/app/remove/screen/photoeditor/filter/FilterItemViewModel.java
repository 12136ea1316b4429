/*
 * Epoxy model for one filter card. The fluent setters record the item, preview uri, selection,
 * setting flag and a wrapped click listener, and addTo insists that an item was given. Bind copies
 * the state into a FilterItemView, either all of it or only what differs from the previous model,
 * and handlePostBind then calls updateViews so the card redraws from the copied values. equals and
 * hashCode cover the same fields and compare the click listener only by whether it is null.
 */
package ixvelio.app.remove.screen.photoeditor.filter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import app.core.FilterMenuCallbacks;

public final class FilterItemViewModel extends EpoxyModel implements GeneratedModel<FilterItemView> {
    public FilterItem item;
    /**
     * Only bit 0 is set or read here; item sets it and addTo checks it.
     */
    public final BitSet requiredFlags = new BitSet(5);
    public Uri uri = null;
    public boolean itemSelected = false;
    public boolean shouldShowSetting = false;
    public WrappedEpoxyModelClickListener clickListener = null;

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, FilterItemView obj, int i2) {
        FilterItemView view = (FilterItemView) obj;
        // Epoxy's check that the model's state still matches what it had when it was added to the
        // controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i2);
    }

    @Override
    public final void handlePostBind(FilterItemView obj, int i2) {
        FilterItemView view = (FilterItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i2);
        // Runs after bind has copied every field, so updateViews sees the complete new state.
        view.updateViews();
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Checked after adding, so a model without an item fails with IllegalStateException
        // instead of binding a null item.
        if (!this.requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public final void bind(Object obj, EpoxyModel t_2Var) {
        FilterItemView view = (FilterItemView) obj;
        if (!(t_2Var instanceof FilterItemViewModel)) {
            view.setClickListener(this.clickListener);
            view.setItemSelected(this.itemSelected);
            view.setUri(this.uri);
            view.setShouldShowSetting(this.shouldShowSetting);
            view.setItem(this.item);
            return;
        }
        FilterItemViewModel that = (FilterItemViewModel) t_2Var;
        if ((this.clickListener == null) != (that.clickListener == null)) {
            view.setClickListener(this.clickListener);
        }
        boolean z = this.itemSelected;
        if (z != that.itemSelected) {
            view.setItemSelected(z);
        }
        Uri uri = this.uri;
        // Null-safe comparison: both null counts as unchanged, exactly one null as changed, and
        // otherwise Uri.equals decides.
        if (uri == null ? that.uri != null : !uri.equals(that.uri)) {
            view.setUri(this.uri);
        }
        boolean z2 = this.shouldShowSetting;
        if (z2 != that.shouldShowSetting) {
            view.setShouldShowSetting(z2);
        }
        FilterItem filterItem = this.item;
        FilterItem filterItem2 = that.item;
        if (filterItem == null ? filterItem2 != null : !filterItem.equals(filterItem2)) {
            view.setItem(this.item);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // result turns false when both listeners are null or both are non-null, so the final
        // negation returns true in exactly that case; with this listener set and that one null,
        // result stays true and equals returns false.
        boolean result = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FilterItemViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        FilterItemViewModel that = (FilterItemViewModel) obj;
        FilterItem filterItem = this.item;
        FilterItem filterItem2 = that.item;
        if (filterItem == null ? filterItem2 != null : !filterItem.equals(filterItem2)) {
            return false;
        }
        Uri uri = this.uri;
        if (uri == null ? that.uri != null : !uri.equals(that.uri)) {
            return false;
        }
        if (this.itemSelected != that.itemSelected || this.shouldShowSetting != that.shouldShowSetting) {
            return false;
        }
        if ((this.clickListener == null) == (that.clickListener == null)) {
            result = false;
        }
        return !result;
    }

    @Override
    public final void bind(Object obj) {
        // Full bind used for a fresh view; handlePostBind still runs afterwards to apply the
        // values.
        FilterItemView view = (FilterItemView) obj;
        view.setClickListener(this.clickListener);
        view.setItemSelected(this.itemSelected);
        view.setUri(this.uri);
        view.setShouldShowSetting(this.shouldShowSetting);
        view.setItem(this.item);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        FilterItemView filterItemView = new FilterItemView(context, null);
        // -2 is WRAP_CONTENT for both sides; updateViews later replaces width and height with
        // fixed dimensions.
        filterItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return filterItemView;
    }

    @Override
    public final int hashCode() {
        // The four zero terms add nothing but shift the later fields by further factors of 31; the
        // listener adds only 1 or 0, so models that are equal hash alike.
        int i2 = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        FilterItem filterItem = this.item;
        int hashCode = (i2 + (filterItem != null ? filterItem.hashCode() : 0)) * 31;
        Uri uri = this.uri;
        return ((((((hashCode + (uri != null ? uri.hashCode() : 0)) * 31) + (this.itemSelected ? 1 : 0)) * 31) + (this.shouldShowSetting ? 1 : 0)) * 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        // Views come from buildView, so there is no layout id to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i2, int position, int itemCount) {
        // Returns the total span count passed in, so each card fills a whole row or column of a
        // grid.
        return i2;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel id(long j2) {
        super.id(j2);
        return this;
    }

    @Override
    public final void unbind(Object obj) {
        FilterItemView view = (FilterItemView) obj;
        view.setClickListener(null);
    }

    @Override
    public final String toString() {
        return "FilterItemViewModel_{item_FilterItem=" + this.item + ", uri_Uri=" + this.uri + ", itemSelected_Boolean=" + this.itemSelected + ", shouldShowSetting_Boolean=" + this.shouldShowSetting + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    public final FilterItemViewModel clickListener(FilterMenuCallbacks callbacks) {
        // onMutation comes first so Epoxy can reject a change to a model that is already added.
        onMutation();
        this.clickListener = new WrappedEpoxyModelClickListener(callbacks);
        return this;
    }

    public final FilterItemViewModel item(FilterItem item) {
        // item is mandatory: null is refused here, and leaving it out is caught in addTo.
        if (item == null) {
            throw new IllegalArgumentException("item cannot be null");
        }
        this.requiredFlags.set(0);
        onMutation();
        this.item = item;
        return this;
    }

    public final FilterItemViewModel itemSelected(boolean itemSelected) {
        onMutation();
        this.itemSelected = itemSelected;
        return this;
    }

    public final FilterItemViewModel shouldShowSetting(boolean shouldShowSetting) {
        onMutation();
        this.shouldShowSetting = shouldShowSetting;
        return this;
    }

    public final FilterItemViewModel uri(Uri uri) {
        onMutation();
        this.uri = uri;
        return this;
    }
}
