package ixvelio.app.remove.screen.removebg.editbackground;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.internal.Intrinsics;
import listeners.EmptyPhotosClickListener;

/**
 * Epoxy model for the large photo-picker item, drawn as a CategoryItemView. Its only state is the
 * click listener.
 */
public final class AddPhotoItemViewLargeModel extends EpoxyModel implements GeneratedModel<CategoryItemView> {
    public View.OnClickListener clickListener = null;

    @Override
    public final void a(Object view, int position) {
        u(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void b(int position, Object view) {
        u(position, "The model was changed during the bind call.");
        CategoryItemView categoryItemView2 = (CategoryItemView) view;
        // Takes the listener that f or e already stored on the view, not this model's field.
        categoryItemView2.setOnClickListener(categoryItemView2.clickListener);
    }

    @Override
    public final void c(EpoxyController controller) {
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public final void e(EpoxyModel previousModel, Object view) {
        CategoryItemView categoryItemView = (CategoryItemView) view;
        if (!(previousModel instanceof AddPhotoItemViewLargeModel)) {
            categoryItemView.setClickListener(this.clickListener);
            return;
        }
        AddPhotoItemViewLargeModel addPhotoItemViewLargeModel = (AddPhotoItemViewLargeModel) previousModel;
        // Only a change between set and unset reaches the view. Replacing one non-null listener
        // with another keeps the view's old one.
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
        // Equal whenever both listeners are set or both are null, in line with hashCode.
        return (this.clickListener == null) == (((AddPhotoItemViewLargeModel) obj).clickListener == null);
    }

    @Override
    public final void f(Object view) {
        ((CategoryItemView) view).setClickListener(this.clickListener);
    }

    @Override
    public final int i() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int j(int spanCount) {
        return spanCount;
    }

    @Override
    public final int k() {
        return 0;
    }

    @Override
    public final EpoxyModel l(long id) {
        super.l(id);
        return this;
    }

    public final AddPhotoItemViewLargeModel setPhotoPickerItemLargeId() {
        // Fixed key shared by every instance, distinct from "photo_picker_item" used by
        // AddPhotoItemViewModel.
        m("photo_picker_item_large");
        return this;
    }

    /**
     * Drops the listener held by the view, so the view keeps no reference to it.
     */
    @Override
    public final void t(Object view) {
        ((CategoryItemView) view).setClickListener(null);
    }

    public final AddPhotoItemViewLargeModel clickListener(EmptyPhotosClickListener emptyPhotosClickListener) {
        q();
        this.clickListener = emptyPhotosClickListener;
        return this;
    }

    @Override
    public final String toString() {
        return "AddPhotoItemViewLargeModel_{clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public final View h(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        CategoryItemView categoryItemView = new CategoryItemView(context, null);
        // -1 is MATCH_PARENT and -2 WRAP_CONTENT, so unlike the small picker item this one fills
        // the parent's width.
        categoryItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return categoryItemView;
    }

    @Override
    public final int hashCode() {
        // With h = super.hashCode() this is h * 28629151 (31^5), wrapping on overflow, plus 1 when
        // a listener is set.
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        return (this.clickListener != null ? 1 : 0) + result;
    }
}
