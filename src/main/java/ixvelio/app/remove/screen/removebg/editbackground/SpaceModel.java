/*
 * An Epoxy model for a spacer row built from Space8dpView. It has no properties, so bind and
 * unbind do nothing, and equality rests only on the base-class state. Epoxy still runs its debug
 * validation through addTo, handlePreBind and handlePostBind. buildView creates the view in code
 * with wrap-content parameters, and the spacer's size comes from the inflated layout.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public final class SpaceModel extends EpoxyModel implements GeneratedModel<Space8dpView> {
    @Override
    public final void handlePreBind(EpoxyViewHolder holder, Space8dpView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(Space8dpView view, int position) {
        // With no bound state, validation is the only work done after binding.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state so any later mutation is caught by the bind-time checks.
        addWithDebugValidation(controller);
    }

    @Override
    public final void bind(Object view, EpoxyModel previousModel) {
        // The spacer has no properties to bind.
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SpaceModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ((SpaceModel) obj).getClass();
        // Every SpaceModel that passes the base-class check counts as equal.
        return true;
    }

    @Override
    public final void bind(Object view) {
        // The spacer has no properties to bind.
    }

    @Override
    public final int getDefaultLayout() {
        // The spacer is built in buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int spanCount, int position, int itemCount) {
        // The spacer takes the whole row, so it separates rows instead of sitting beside items.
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

    @Override
    public final void unbind(Object view) {
        // The spacer has nothing to unbind.
    }

    @Override
    public final String toString() {
        // The label differs from the class name. It is used only for debugging output.
        return "Space8dpModel_{}" + super.toString();
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        Space8dpView space8dpView = new Space8dpView(viewGroup.getContext());
        // The values -2 mean WRAP_CONTENT, so the gap's size comes from the inflated space_8dp
        // layout.
        space8dpView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return space8dpView;
    }

    @Override
    public final int hashCode() {
        // With every slot adding 0, the result is super.hashCode() × 31^4. For example, a base
        // hash of 1 gives 923521.
        return ((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31;
    }
}
