package ixvelio.app.remove.screen.photoeditor.filter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.o_2;
import com.airbnb.epoxy.r0_2;
import com.airbnb.epoxy.t_2;
import com.airbnb.epoxy.y_2;

import java.util.BitSet;

import app.core.FilterMenuCallbacks;

/**
 * List model for one filter tile. item is required. The click listener is compared only by
 * presence.
 */
public final class FilterItemViewModel extends t_2 implements y_2<FilterItemView> {
    public FilterItem item;
    /**
     * Bit 0 records that item() was called. The other bits are unused here.
     */
    public final BitSet requiredFlags = new BitSet(5);
    public Uri uri = null;
    public boolean itemSelected = false;
    public boolean shouldShowSetting = false;
    public r0_2 clickListener = null;

    @Override
    public final void a(Object obj, int i2) {
        FilterItemView view = (FilterItemView) obj;
        u(i2, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int i2, Object obj) {
        FilterItemView view = (FilterItemView) obj;
        u(i2, "The model was changed during the bind call.");
        // Called after the fields have been pushed to the view by e or f, so updateViews sees the
        // new state.
        view.updateViews();
    }

    @Override
    public final void c(o_2 controller) {
        controller.addInternal(this);
        d(controller);
        // The check runs after the model was already added to the controller, so a missing item
        // throws after it is in the list.
        if (!this.requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public final void e(t_2 t_2Var, Object obj) {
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
        // Only a change between null and non-null updates the listener. A different non-null
        // listener is not pushed.
        if ((this.clickListener == null) != (that.clickListener == null)) {
            view.setClickListener(this.clickListener);
        }
        boolean z = this.itemSelected;
        if (z != that.itemSelected) {
            view.setItemSelected(z);
        }
        Uri uri = this.uri;
        if (uri == null ? that.uri != null : !uri.equals(that.uri)) {
            view.setUri(this.uri);
        }
        boolean z2 = this.shouldShowSetting;
        if (z2 != that.shouldShowSetting) {
            view.setShouldShowSetting(z2);
        }
        FilterItem filterItem = this.item;
        FilterItem filterItem2 = that.item;
        // item is compared with FilterItem.equals. When that reports equal, the view keeps its
        // earlier item.
        if (filterItem == null ? filterItem2 != null : !filterItem.equals(filterItem2)) {
            view.setItem(this.item);
        }
    }

    @Override
    public final boolean equals(Object obj) {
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
        // Ends true only when both listeners are null or both are non-null. Every other field must
        // already match.
        if ((this.clickListener == null) == (that.clickListener == null)) {
            result = false;
        }
        return !result;
    }

    @Override
    public final void f(Object obj) {
        FilterItemView view = (FilterItemView) obj;
        view.setClickListener(this.clickListener);
        view.setItemSelected(this.itemSelected);
        view.setUri(this.uri);
        view.setShouldShowSetting(this.shouldShowSetting);
        view.setItem(this.item);
    }

    @Override
    public final View h(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        FilterItemView filterItemView = new FilterItemView(context, null);
        filterItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return filterItemView;
    }

    @Override
    public final int hashCode() {
        // The four zero terms add a fixed amount. Only item, uri, the two flags and listener
        // presence vary the hash, matching equals.
        int i2 = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        FilterItem filterItem = this.item;
        int hashCode = (i2 + (filterItem != null ? filterItem.hashCode() : 0)) * 31;
        Uri uri = this.uri;
        return ((((((hashCode + (uri != null ? uri.hashCode() : 0)) * 31) + (this.itemSelected ? 1 : 0)) * 31) + (this.shouldShowSetting ? 1 : 0)) * 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final int i() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int j(int i2) {
        return i2;
    }

    @Override
    public final int k() {
        return 0;
    }

    @Override
    public final t_2 l(long j2) {
        super.l(j2);
        return this;
    }

    @Override
    public final void t(Object obj) {
        FilterItemView view = (FilterItemView) obj;
        // Only the stored listener is cleared. The card keeps the one installed by updateViews
        // until the next bind.
        view.setClickListener(null);
    }

    @Override
    public final String toString() {
        return "FilterItemViewModel_{item_FilterItem=" + this.item + ", uri_Uri=" + this.uri + ", itemSelected_Boolean=" + this.itemSelected + ", shouldShowSetting_Boolean=" + this.shouldShowSetting + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    public final FilterItemViewModel clickListener(FilterMenuCallbacks callbacks) {
        q();
        this.clickListener = new r0_2(callbacks);
        return this;
    }

    public final FilterItemViewModel item(FilterItem item) {
        // null is rejected before bit 0 is set, so a failed call does not satisfy the item
        // requirement in c.
        if (item == null) {
            throw new IllegalArgumentException("item cannot be null");
        }
        this.requiredFlags.set(0);
        q();
        this.item = item;
        return this;
    }

    public final FilterItemViewModel itemSelected(boolean itemSelected) {
        q();
        this.itemSelected = itemSelected;
        return this;
    }

    public final FilterItemViewModel shouldShowSetting(boolean shouldShowSetting) {
        q();
        this.shouldShowSetting = shouldShowSetting;
        return this;
    }

    public final FilterItemViewModel uri(Uri uri) {
        q();
        this.uri = uri;
        return this;
    }
}
