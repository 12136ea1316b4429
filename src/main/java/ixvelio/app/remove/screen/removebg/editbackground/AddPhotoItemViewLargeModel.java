/*
 * An Epoxy model that shows a CategoryItemView at full width, binding only a click listener. The
 * controller calls clickListener(), then prepare() for the fixed id, and then adds the model.
 * Epoxy binds it in full or against the previous model, installs the listener in handlePostBind,
 * and clears it in unbind. Only whether the listener is null counts in equals, hashCode and the
 * diffed bind, so swapping one non-null listener for another changes nothing on the view.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.internal.Intrinsics;

public final class AddPhotoItemViewLargeModel extends EpoxyModel implements GeneratedModel<CategoryItemView> {
    /**
     * Null until clickListener() runs. Only its nullness is ever compared.
     */
    public View.OnClickListener clickListener = null;

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, CategoryItemView view, int position) {
        // Throws if the model was changed after addTo, which would make its recorded state stale.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(CategoryItemView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        CategoryItemView categoryItemView2 = (CategoryItemView) view;
        // The listener reaches the view through setClickListener during bind. This step then
        // installs the view's clickListener field as the real View listener.
        categoryItemView2.setOnClickListener(categoryItemView2.clickListener);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state so later mutations can be detected at bind time.
        addWithDebugValidation(controller);
    }

    @Override
    public final void bind(Object view, EpoxyModel previousModel) {
        CategoryItemView categoryItemView = (CategoryItemView) view;
        // With no previous model of the same type, nothing can be compared, so the listener is set
        // directly.
        if (!(previousModel instanceof AddPhotoItemViewLargeModel)) {
            categoryItemView.setClickListener(this.clickListener);
            return;
        }
        AddPhotoItemViewLargeModel addPhotoItemViewLargeModel = (AddPhotoItemViewLargeModel) previousModel;
        // The rebind happens only on a change between null and non-null. If both the old and new
        // listeners are non-null, the view keeps the old one.
        if ((this.clickListener == null) != (addPhotoItemViewLargeModel.clickListener == null)) {
            categoryItemView.setClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AddPhotoItemViewLargeModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ((AddPhotoItemViewLargeModel) obj).getClass();
        // Compares the base-class state and the listener's nullness only.
        return (this.clickListener == null) == (((AddPhotoItemViewLargeModel) obj).clickListener == null);
    }

    @Override
    public final void bind(Object view) {
        ((CategoryItemView) view).setClickListener(this.clickListener);
    }

    @Override
    public final int getDefaultLayout() {
        // Views come from buildView, so asking for a layout resource is an error.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int spanCount, int position, int itemCount) {
        // The item takes every span of the row.
        return spanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /** BackgroundSelectionController's name for setPhotoPickerItemLargeId. */
    public final AddPhotoItemViewLargeModel prepare() {
        return setPhotoPickerItemLargeId();
    }

    public final AddPhotoItemViewLargeModel setPhotoPickerItemLargeId() {
        // A constant id keeps this item's identity the same across model rebuilds. Adding it twice
        // in one build would produce duplicate ids.
        id("photo_picker_item_large");
        return this;
    }

    @Override
    public final void unbind(Object view) {
        ((CategoryItemView) view).setClickListener(null);
    }

    public final AddPhotoItemViewLargeModel clickListener(View.OnClickListener emptyPhotosClickListener) {
        // onMutation comes first so Epoxy can reject a change to a model that was already added.
        onMutation();
        this.clickListener = emptyPhotosClickListener;
        return this;
    }

    @Override
    public final String toString() {
        return "AddPhotoItemViewLargeModel_{clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        CategoryItemView categoryItemView = new CategoryItemView(context, null);
        // Here -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height, which is what makes this
        // variant full width.
        categoryItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return categoryItemView;
    }

    @Override
    public final int hashCode() {
        // The zero slots leave super.hashCode() × 31^5. The listener then adds 1 when it is
        // non-null. For example, a base hash of 2 gives 57258302, or 57258303 with a listener.
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        return (this.clickListener != null ? 1 : 0) + result;
    }
}
