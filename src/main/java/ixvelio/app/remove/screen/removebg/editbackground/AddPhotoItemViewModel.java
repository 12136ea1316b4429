/*
 * An Epoxy model that shows a wrap-content CategoryClickListener view, whose only bound property
 * is a click listener. The controller supplies the listener through clickListener() and the fixed
 * id through prepare(), then adds the model. bind stores the listener on the view, handlePostBind
 * installs it as the View's listener, and unbind clears it. Equality, hashing and the diffed bind
 * look only at whether the listener is null, so two different non-null listeners count as the same
 * state.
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

public final class AddPhotoItemViewModel extends EpoxyModel implements GeneratedModel<CategoryClickListener> {
    /**
     * Null by default. Its identity is never compared, only whether it is present.
     */
    public View.OnClickListener clickListener = null;

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, CategoryClickListener view, int position) {
        // Fails fast if a setter ran between addTo and binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(CategoryClickListener view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        CategoryClickListener categoryClickListener = (CategoryClickListener) view;
        // Turns the listener that bind stored on the view into the actual View listener by calling
        // setOnClickListener.
        categoryClickListener.setOnClickListener(categoryClickListener.clickListener);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Captures the model's state at add time so the pre-bind and post-bind checks have
        // something to compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public final void bind(Object view, EpoxyModel previousModel) {
        CategoryClickListener categoryClickListener = (CategoryClickListener) view;
        // A previous model of another class is ignored and the listener is simply applied.
        if (!(previousModel instanceof AddPhotoItemViewModel)) {
            categoryClickListener.setClickListener(this.clickListener);
            return;
        }
        AddPhotoItemViewModel addPhotoItemViewModel = (AddPhotoItemViewModel) previousModel;
        // The view is updated only when the listener appears or disappears. For example, going
        // from null to a new listener rebinds, but going from one listener to another does not.
        if ((this.clickListener == null) != (addPhotoItemViewModel.clickListener == null)) {
            categoryClickListener.setClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AddPhotoItemViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ((AddPhotoItemViewModel) obj).getClass();
        // Only the base state and the listener's nullness decide equality.
        return (this.clickListener == null) == (((AddPhotoItemViewModel) obj).clickListener == null);
    }

    @Override
    public final void bind(Object view) {
        ((CategoryClickListener) view).setClickListener(this.clickListener);
    }

    @Override
    public final int getDefaultLayout() {
        // There is no layout resource, because buildView constructs the view in code.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int spanCount, int position, int itemCount) {
        // The full spanCount gives this item a whole row.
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

    /** BackgroundSelectionController's name for setPhotoPickerItemId. */
    public final AddPhotoItemViewModel prepare() {
        return setPhotoPickerItemId();
    }

    public final AddPhotoItemViewModel setPhotoPickerItemId() {
        // The fixed id keeps the item stable across rebuilds. Adding it twice would create a
        // duplicate id.
        id("photo_picker_item");
        return this;
    }

    @Override
    public final void unbind(Object view) {
        ((CategoryClickListener) view).setClickListener(null);
    }

    public final AddPhotoItemViewModel clickListener(View.OnClickListener photoPickerClickListener) {
        // Must precede the assignment so Epoxy can detect mutation of an already-added model.
        onMutation();
        this.clickListener = photoPickerClickListener;
        return this;
    }

    @Override
    public final String toString() {
        return "AddPhotoItemViewModel_{clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        CategoryClickListener categoryClickListener = new CategoryClickListener(context, null);
        // The values -2 make the view WRAP_CONTENT in both directions.
        categoryClickListener.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return categoryClickListener;
    }

    @Override
    public final int hashCode() {
        // Reduces to super.hashCode() × 31^5, plus 1 when a listener is set. For example, a base
        // hash of 1 gives 28629151, or 28629152 with a listener.
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        return (this.clickListener != null ? 1 : 0) + result;
    }
}
