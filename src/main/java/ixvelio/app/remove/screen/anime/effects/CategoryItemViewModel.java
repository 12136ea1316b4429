/*
 * Epoxy model for one category chip: it holds the name, the selected and enabled flags and a click
 * listener, and pushes them to a CategoryItemView built in code. The set and with methods record
 * changes through onMutation and return this for chaining, and addTo insists that a name was
 * given. bind copies all four values on first binding, or only the changed ones when Epoxy
 * supplies the previous model. handlePostBind then moves the view's values onto its TextView.
 * Listeners count only by presence in equals, hashCode and diffing.
 */
package ixvelio.app.remove.screen.anime.effects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

public final class CategoryItemViewModel extends com.airbnb.epoxy.EpoxyModel implements GeneratedModel<CategoryItemView> {

    public String categoryName;

    public boolean itemSelected;

    public boolean itemEnabled;

    public View.OnClickListener clickListener;

    /**
     * Bit 0 records that setCategoryName was called. No other bit is read here.
     */
    public final BitSet setFlags = new BitSet(4);

    public CategoryItemViewModel() {
        this.itemSelected = false;
        this.itemEnabled = false;
        // Items start unselected, disabled and without a listener, so a chip that never gets
        // enableItem stays unclickable.
        this.clickListener = null;
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, CategoryItemView object, int position) {
        CategoryItemView view = (CategoryItemView) object;
        // Fails if the model's state changed after it was added to the controller. handlePostBind
        // repeats the check after binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(CategoryItemView object, int position) {
        CategoryItemView view = (CategoryItemView) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Reads the values that bind stored on the view, not this model's fields.
        TextView textView = view.binding.categoryText;
        textView.setText(view.getCategoryName());
        textView.setSelected(view.itemSelected);
        textView.setEnabled(view.itemEnabled);
        // The listener is attached only when one is set and the item is enabled. Otherwise any
        // earlier listener is cleared, so a disabled chip ignores taps.
        textView.setOnClickListener(view.clickListener == null || !view.itemEnabled ? null : view.clickListener);
    }

    @Override
    public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Only setCategoryName sets bit 0, so a model built without a name fails here, after
        // super.addTo has run.
        if(!this.setFlags.get(0)) {
            throw new IllegalStateException("A value is required for setCategoryName");
        }
    }

    @Override
    public final void bind(Object object, com.airbnb.epoxy.EpoxyModel previousModel) {
        CategoryItemView view = (CategoryItemView) object;
        // Without a previous model of this type nothing can be compared, so all four values are
        // pushed.
        if(!(previousModel instanceof CategoryItemViewModel)) {
            view.setClickListener(this.clickListener);
            view.setItemEnabled(this.itemEnabled);
            view.setItemSelected(this.itemSelected);
            view.setCategoryName(this.categoryName);
            return;
        }
        CategoryItemViewModel previous = (CategoryItemViewModel) previousModel;
        View.OnClickListener listener = this.clickListener;
        // Only a switch between null and non-null triggers setClickListener. Replacing one
        // listener with another is not pushed here.
        if((listener == null ? true : false) != (previous.clickListener == null ? true : false)) {
            view.setClickListener(listener);
        }
        boolean enabled = this.itemEnabled;
        if(enabled != previous.itemEnabled) {
            view.setItemEnabled(enabled);
        }
        boolean selected = this.itemSelected;
        if(selected != previous.itemSelected) {
            view.setItemSelected(selected);
        }
        String name = this.categoryName;
        // A null name matches only null; otherwise equals decides, so the same text is not set
        // again.
        if(name == null ? previous.categoryName != null : !name.equals(previous.categoryName)) {
            view.setCategoryName(this.categoryName);
        }
    }

    @Override
    public final void bind(Object object) {
        CategoryItemView view = (CategoryItemView) object;
        view.setClickListener(this.clickListener);
        view.setItemEnabled(this.itemEnabled);
        view.setItemSelected(this.itemSelected);
        view.setCategoryName(this.categoryName);
    }

    @Override
    public final boolean equals(Object object) {
        if(object == this) {
            return true;
        }
        if(!(object instanceof CategoryItemViewModel)) {
            return false;
        }
        if(!super.equals(object)) {
            return false;
        }
        CategoryItemViewModel other = (CategoryItemViewModel) object;
        String categoryName = this.categoryName;
        if(categoryName != null) {
            if(!categoryName.equals(other.categoryName)) {
                return false;
            }
        }
        else if(other.categoryName != null) {
            return false;
        }
        if(!this.itemSelected != !other.itemSelected) {
            return false;
        }
        if(!this.itemEnabled != !other.itemEnabled) {
            return false;
        }
        // Listeners match when both are null or both are set, the same rule that bind and hashCode
        // use.
        return (this.clickListener == null) == (other.clickListener == null);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        CategoryItemView view = new CategoryItemView(parent.getContext());
        // -2 is WRAP_CONTENT for the width and -1 is MATCH_PARENT for the height.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -1));
        return view;
    }

    @Override
    public final int hashCode() {
        // The four zero terms add nothing, so this prefix is super.hashCode() times 31 to the
        // fifth, with int overflow wrapping.
        int hash = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        String categoryName = this.categoryName;
        // Example with a prefix of 0: name "a" (hash 97), selected, not enabled, no listener gives
        // ((97*31+1)*31+0)*31+0 = 2890688.
        return (((hash + (categoryName == null ? 0 : categoryName.hashCode())) * 31 + (this.itemSelected ? 1 : 0)) * 31 + (this.itemEnabled ? 1 : 0)) * 31 + (this.clickListener == null ? 0 : 1);
    }

    @Override
    public final int getDefaultLayout() {
        // Views come from buildView, so this model has no layout resource to offer.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The chip spans every column of a grid layout manager.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        // Every instance of this model shares view type 0.
        return 0;
    }

    @Override
    public final com.airbnb.epoxy.EpoxyModel id(long v) {
        super.id(v);
        return this;
    }

    /**
     * Detaching the listener keeps a recycled view from firing the listener of a model it no
     * longer shows.
     */
    @Override
    public final void unbind(Object object) {
        ((CategoryItemView) object).setClickListener(null);
    }

    @Override
    public final String toString() {
        return "CategoryItemViewModel_{categoryName_String=" + this.categoryName + ", itemSelected_Boolean=" + this.itemSelected + ", itemEnabled_Boolean=" + this.itemEnabled + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    public final CategoryItemViewModel setCategoryName(String s) {
        // A null name is rejected, so categoryName is non-null whenever bit 0 is set.
        if(s == null) {
            throw new IllegalArgumentException("categoryName cannot be null");
        }
        this.setFlags.set(0);
        // onMutation runs before the write, so Epoxy can reject changes to a model that is already
        // added.
        this.onMutation();
        this.categoryName = s;
        return this;
    }

    public final CategoryItemViewModel setClickListener(ClickHandler clickHandler) {
        onMutation();
        // The ClickHandler is stored as the View.OnClickListener that bind hands to the view.
        clickListener = clickHandler;
        return this;
    }

    /**
     * No method here turns itemEnabled back off, and a fresh model starts disabled.
     */
    public final CategoryItemViewModel enableItem() {
        onMutation();
        itemEnabled = true;
        return this;
    }

    public final CategoryItemViewModel setItemSelected(boolean z) {
        onMutation();
        itemSelected = z;
        return this;
    }

    /** The controller's names for the setters above. */
    public final CategoryItemViewModel withCategoryName(String s) {
        return setCategoryName(s);
    }

    public final CategoryItemViewModel withItemSelected(boolean z) {
        return setItemSelected(z);
    }

    public final CategoryItemViewModel withItemEnabled() {
        return enableItem();
    }

    public final CategoryItemViewModel withClickListener(ClickHandler clickHandler) {
        return setClickListener(clickHandler);
    }
}
