/*
 * Epoxy model that shows one HomeServiceItem in a HomeServiceItemView built in code and spanning
 * the full row. setItem must run before addTo, which checks bit 0 of itemSet. bind then passes the
 * item to the view, skipping the call when a previous model of this type held an equal item.
 * handlePostBind fills the title and badge from the item the view now holds. Epoxy's checks before
 * and after binding catch a model that changes after it was added to a controller.
 */
package ixvelio.app.remove.screen.home.service;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import databinding.HomeServiceItemViewBinding;

import java.util.BitSet;

import kotlin.text.StringsKt;

import ixvelio.app.remove.screen.home.service.model.HomeServiceItem;

public final class HomeServiceItemViewModel extends EpoxyModel implements GeneratedModel<HomeServiceItemView> {

    /**
     * Bit 0 records that setItem has run; addTo throws while it is clear.
     */
    public final BitSet itemSet = new BitSet(1);

    public HomeServiceItem item;

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, HomeServiceItemView homeServiceItemView, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        HomeServiceItemView homeServiceItemView = new HomeServiceItemView(viewGroup.getContext(), null);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the item fills the row
        // width and takes the height of its content.
        homeServiceItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return homeServiceItemView;
    }

    @Override
    public final void handlePostBind(HomeServiceItemView object, int position) {
        HomeServiceItemView homeServiceItemView = (HomeServiceItemView) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        HomeServiceItemViewBinding binding = homeServiceItemView.binding;
        // Reads the view's item, which bind has just set, not this model's field.
        binding.tvTitle.setText(homeServiceItemView.getItem().getTitle());
        TextView tvBadge = (TextView) binding.tvBadge;
        // The badge is VISIBLE (0) only for non-blank text and GONE (8) otherwise, so a blank
        // badge takes no space.
        tvBadge.setVisibility(!StringsKt.isBlank(homeServiceItemView.getItem().getBadge()) ? 0 : 8);
        tvBadge.setText(homeServiceItemView.getItem().getBadge());
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The check runs after the model is handed to the controller, so a missing setItem shows
        // up as an exception while models are built.
        if (!itemSet.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public final void bind(Object object, EpoxyModel previousModel) {
        HomeServiceItemView homeServiceItemView = (HomeServiceItemView) object;
        // With no previous model of this type the item is always set. Otherwise it is set only
        // when equals finds a difference, so a rebuild with an equal item leaves the view as it
        // is.
        if (!(previousModel instanceof HomeServiceItemViewModel)) {
            homeServiceItemView.setItem(item);
            return;
        }
        HomeServiceItemViewModel that = (HomeServiceItemViewModel) previousModel;
        HomeServiceItem homeServiceItem = item;
        if (homeServiceItem != null ? !homeServiceItem.equals(that.item) : that.item != null) {
            homeServiceItemView.setItem(item);
        }
    }

    @Override
    public final void bind(Object object) {
        ((HomeServiceItemView) object).setItem(item);
    }

    @Override
    public final void unbind(Object object) {
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    public final HomeServiceItemViewModel setItem(HomeServiceItem item) {
        if (item == null) {
            throw new IllegalArgumentException("item cannot be null");
        }
        itemSet.set(0);
        // onMutation runs before the field changes, so Epoxy's mutation check sees the model
        // before it is edited.
        onMutation();
        this.item = item;
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        // The view comes from buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final String toString() {
        return "HomeServiceItemViewModel_{" +
        "item_HomeServiceItem=" + item +
        "}" + super.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HomeServiceItemViewModel)) return false;
        if (!super.equals(o)) return false;
        HomeServiceItemViewModel that = (HomeServiceItemViewModel) o;
        if (item != null ? !item.equals(that.item) : that.item != null) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies the parent hash by 31^5 and adds the item hash, with int overflow wrapping.
        // For example, a parent hash of 1 gives 28629151 plus the item's hash, and a null item
        // adds 0.
        int result = super.hashCode() * 31 * 31 * 31 * 31 * 31;
        result = result + (item != null ? item.hashCode() : 0);
        return result;
    }

    @Override
    public final int getSpanSize(int spanCount, int position, int itemCount) {
        // Returning the full span count makes the item fill a whole row in a grid.
        return spanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }
}
