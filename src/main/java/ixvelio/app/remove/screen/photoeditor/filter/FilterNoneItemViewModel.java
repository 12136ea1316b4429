/*
 * Epoxy model for the no-filter card, whose only state is a wrapped click listener. Bind copies
 * the listener into the view, handlePostBind sizes the card and attaches the listener, and unbind
 * clears the stored field. equals and hashCode compare the listener only by whether it is null, so
 * two models that both have one count as equal.
 */
package ixvelio.app.remove.screen.photoeditor.filter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.core.ServiceClickHandler;

import ixvelio.app.remove.R;

public final class FilterNoneItemViewModel extends EpoxyModel implements GeneratedModel<FilterNoneItemView> {
    public WrappedEpoxyModelClickListener clickListener = null;

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, FilterNoneItemView obj, int i2) {
        FilterNoneItemView view = (FilterNoneItemView) obj;
        // Epoxy's check that the state still matches what it had when the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i2);
    }

    @Override
    public final void handlePostBind(FilterNoneItemView obj, int i2) {
        FilterNoneItemView view = (FilterNoneItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i2);
        // Replaces the wrap-content size from buildView with the same fixed option size that
        // FilterItemView uses.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = view.getResources().getDimensionPixelSize(R.dimen.editor_filter_option_width);
        lp.height = view.getResources().getDimensionPixelSize(R.dimen.editor_filter_option_height);
        // Reads the listener that bind just stored on the view, so bind must run first.
        view.setOnClickListener(view.getClickListener());
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // There is no required field, so unlike FilterItemViewModel nothing is checked after
        // adding.
        addWithDebugValidation(controller);
    }

    @Override
    public final void bind(Object obj, EpoxyModel t_2Var) {
        FilterNoneItemView view = (FilterNoneItemView) obj;
        if (!(t_2Var instanceof FilterNoneItemViewModel)) {
            view.setClickListener(this.clickListener);
            return;
        }
        FilterNoneItemViewModel that = (FilterNoneItemViewModel) t_2Var;
        // Only a change in null-ness is copied, so replacing one non-null listener with another
        // leaves the old one on the view.
        if ((this.clickListener == null) != (that.clickListener == null)) {
            view.setClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FilterNoneItemViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        FilterNoneItemViewModel that = (FilterNoneItemViewModel) obj;
        if ((this.clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final void bind(Object obj) {
        FilterNoneItemView view = (FilterNoneItemView) obj;
        view.setClickListener(this.clickListener);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        FilterNoneItemView filterNoneItemView = new FilterNoneItemView(context, null);
        // -2 is WRAP_CONTENT for both sides until handlePostBind sets the fixed size.
        filterNoneItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return filterNoneItemView;
    }

    @Override
    public final int hashCode() {
        // The zero terms only shift the listener bit by further factors of 31; it adds 1 when a
        // listener is set, which matches equals.
        return ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i2, int position, int itemCount) {
        // Returns the total span count, so the card spans a full row or column.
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
        // Only the stored field is cleared; the listener already attached to the card stays until
        // the next handlePostBind.
        FilterNoneItemView view = (FilterNoneItemView) obj;
        view.setClickListener(null);
    }

    @Override
    public final String toString() {
        return "FilterItemNoneViewModel_{clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    public final FilterNoneItemViewModel clickListener(ServiceClickHandler serviceClickHandler) {
        // onMutation comes before the change so Epoxy can reject edits to a model that is already
        // added.
        onMutation();
        this.clickListener = new WrappedEpoxyModelClickListener(serviceClickHandler);
        return this;
    }
}
