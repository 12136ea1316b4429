/*
 * An Epoxy model that shows an AddColorItemView and binds a single click listener to it. The
 * controller sets the listener through clickListener(), gives the model its fixed id through
 * prepare(), and adds it. Epoxy then runs bind, either in full or against the previous model,
 * followed by handlePostBind, and runs unbind when the view is recycled. Only whether the listener
 * is null counts in equals, hashCode and the diffed bind. Two models that hold different non-null
 * listeners are therefore treated as identical.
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

public final class AddColorItemViewModel extends EpoxyModel implements GeneratedModel<AddColorItemView> {
    /**
     * Stays null until clickListener() is called. Only its nullness is compared anywhere in this
     * model.
     */
    public View.OnClickListener clickListener = null;

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, AddColorItemView view, int position) {
        // Epoxy throws if any setter ran after addTo recorded the model's state.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(AddColorItemView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        AddColorItemView view2 = (AddColorItemView) view;
        // bind only passes the listener to setClickListener. This step hands the view's
        // clickListener field to setOnClickListener, so the listener takes effect only after
        // binding completes.
        view2.setOnClickListener(view2.clickListener);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Debug validation records the model's state at add time, so a later mutation can be
        // detected at bind.
        addWithDebugValidation(controller);
    }

    @Override
    public final void bind(Object view, EpoxyModel previousModel) {
        AddColorItemView addColorItemView = (AddColorItemView) view;
        // A previous model of a different type gives no reliable state to compare against, so the
        // listener is always applied.
        if (!(previousModel instanceof AddColorItemViewModel)) {
            addColorItemView.setClickListener(this.clickListener);
            return;
        }
        AddColorItemViewModel addColorItemViewModel = (AddColorItemViewModel) previousModel;
        // Only a change between null and non-null triggers a rebind. For example, replacing
        // listener A with listener B leaves the view holding A.
        if ((this.clickListener == null) != (addColorItemViewModel.clickListener == null)) {
            addColorItemView.setClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AddColorItemViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ((AddColorItemViewModel) obj).getClass();
        // Equality depends only on the base-class check and on whether the listener is null.
        return (this.clickListener == null) == (((AddColorItemViewModel) obj).clickListener == null);
    }

    @Override
    public final void bind(Object view) {
        ((AddColorItemView) view).setClickListener(this.clickListener);
    }

    @Override
    public final int getDefaultLayout() {
        // The view is created in code by buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int spanCount, int position, int itemCount) {
        // Returning the full spanCount makes the item fill a whole row in a grid.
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

    /** BackgroundSelectionController's name for setColorPickerItemId. */
    public final AddColorItemViewModel prepare() {
        return setColorPickerItemId();
    }

    public final AddColorItemViewModel setColorPickerItemId() {
        // The id is a fixed string, so it stays stable across rebuilds. Two of these models in one
        // controller would share the same id.
        id("color_picker_item");
        return this;
    }

    @Override
    public final void unbind(Object view) {
        ((AddColorItemView) view).setClickListener(null);
    }

    public final AddColorItemViewModel clickListener(View.OnClickListener colorClearClickListener) {
        // onMutation must run before the assignment so Epoxy can reject changes made after the
        // model was added.
        onMutation();
        this.clickListener = colorClearClickListener;
        return this;
    }

    @Override
    public final String toString() {
        return "AddColorItemViewModel_{clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        AddColorItemView addColorItemView = new AddColorItemView(context, null);
        // The values -2 mean WRAP_CONTENT for both width and height.
        addColorItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return addColorItemView;
    }

    @Override
    public final int hashCode() {
        // Each "* 31 + 0" slot contributes nothing, so this equals super.hashCode() × 31^5. For
        // example, a base hash of 1 gives 28629151, or 28629152 when the listener is non-null. The
        // int arithmetic wraps on overflow.
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        return (this.clickListener != null ? 1 : 0) + result;
    }
}
