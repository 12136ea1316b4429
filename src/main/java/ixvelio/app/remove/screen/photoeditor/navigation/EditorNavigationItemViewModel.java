/*
 * Epoxy model for one navigation entry: it carries the tool, a selected flag and a click listener,
 * builds its view in code rather than from a layout, copies its values into the view on bind and
 * then styles the child views in handlePostBind. Each setter calls onMutation so Epoxy can catch
 * changes made after the model was added. The tool is required, and addTo throws if item was never
 * called. Equality and hash use the tool, the flag and only whether a listener is present.
 */
package ixvelio.app.remove.screen.photoeditor.navigation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import java.util.BitSet;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.home.service.ControllerClickListener;

import xk.EditorItemViewBinding;

public final class EditorNavigationItemViewModel extends EpoxyModel implements GeneratedModel<EditorNavigationItemView> {
    public EditorTool item;
    /**
     * Only bit 0 is used; it records that item was called, which addTo requires.
     */
    public final BitSet assignedFields = new BitSet(3);
    public boolean itemSelected = false;
    public View.OnClickListener clickListener = null;

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, EditorNavigationItemView object, int position) {
        // Throws if a setter ran after the model was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(EditorNavigationItemView object, int position) {
        EditorNavigationItemView editorNavigationItemView = (EditorNavigationItemView) object;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Selected entries get a blue title color, others an ink color.
        int iconColor = editorNavigationItemView.itemSelected ? R.color.blue_500 : R.color.ink_500;
        EditorItemViewBinding binding = editorNavigationItemView.binding;
        binding.title.setText(editorNavigationItemView.getItem().titleRes);
        ImageView imageView = binding.icon;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.icon");
        // 0 is VISIBLE and 8 is GONE, so the icon shows only on the selected entry.
        imageView.setVisibility(editorNavigationItemView.itemSelected ? 0 : 8);
        Context context = editorNavigationItemView.getContext();
        int textColor = ContextCompat.getColor(context, iconColor);
        binding.title.setTextColor(textColor);
        imageView.setImageResource(editorNavigationItemView.getItem().iconRes);
        binding.container.setSelected(editorNavigationItemView.itemSelected);
        // The listener goes on the root view, so the whole entry is tappable; a null listener
        // leaves it without one.
        binding.root.setOnClickListener(editorNavigationItemView.clickListener);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The required-field check runs after the model has been added to the controller.
        addWithDebugValidation(controller);
        if (!this.assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    /**
     * When the previous model is of this class, only changed values are pushed; the listener is
     * pushed only when it goes from absent to present or back.
     */
    @Override
    public final void bind(Object object, EpoxyModel epoxyModel) {
        EditorNavigationItemView editorNavigationItemView = (EditorNavigationItemView) object;
        if (!(epoxyModel instanceof EditorNavigationItemViewModel)) {
            editorNavigationItemView.setClickListener(this.clickListener);
            editorNavigationItemView.setItemSelected(this.itemSelected);
            editorNavigationItemView.setItem(this.item);
        } else {
            EditorNavigationItemViewModel previousModel = (EditorNavigationItemViewModel) epoxyModel;
            View.OnClickListener onClickListener = this.clickListener;
            if ((onClickListener == null) != (previousModel.clickListener == null)) {
                editorNavigationItemView.setClickListener(onClickListener);
            }
            boolean z = this.itemSelected;
            if (z != previousModel.itemSelected) {
                editorNavigationItemView.setItemSelected(z);
            }
            EditorTool editorTool = this.item;
            EditorTool editorTool2 = previousModel.item;
            // Null-safe comparison of the tools: one null and one not counts as a change.
            if (editorTool != null ? !editorTool.equals(editorTool2) : editorTool2 != null) {
                editorNavigationItemView.setItem(this.item);
            }
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EditorNavigationItemViewModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        EditorNavigationItemViewModel other = (EditorNavigationItemViewModel) o;
        EditorTool editorTool = this.item;
        if (editorTool != null ? !editorTool.equals(other.item) : other.item != null) {
            return false;
        }
        if (this.itemSelected != other.itemSelected) {
            return false;
        }
        // Listeners are compared by presence only, so replacing one listener with another does not
        // make the models unequal.
        return (this.clickListener == null) == (other.clickListener == null);
    }

    @Override
    public final void bind(Object object) {
        EditorNavigationItemView editorNavigationItemView = (EditorNavigationItemView) object;
        editorNavigationItemView.setClickListener(this.clickListener);
        editorNavigationItemView.setItemSelected(this.itemSelected);
        editorNavigationItemView.setItem(this.item);
    }

    @Override
    public final View buildView(ViewGroup parent) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        View editorNavigationItemView = new EditorNavigationItemView(context, null);
        // Both sizes are -2, WRAP_CONTENT, so the entry sizes to its contents.
        editorNavigationItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return editorNavigationItemView;
    }

    @Override
    public final int hashCode() {
        // Four zero terms come first, then the tool's hash, the flag as 1 or 0 and the listener's
        // presence as 1 or 0, each folded in with a factor of 31.
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        EditorTool editorTool = this.item;
        return ((result + (editorTool != null ? editorTool.hashCode() : 0)) * 31 + (this.itemSelected ? 1 : 0)) * 31
                + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        // The view is always created in buildView, so asking for a layout resource is an error.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The entry takes every span, filling a whole row in a grid layout.
        return totalSpanCount;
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

    /**
     * Clearing the listener keeps a recycled view from running the previous entry's tap handler.
     */
    @Override
    public final void unbind(Object object) {
        ((EditorNavigationItemView) object).setClickListener(null);
    }

    @Override
    public final String toString() {
        return "EditorNavigationItemViewModel_{item_EditorTool=" + this.item + ", itemSelected_Boolean=" + this.itemSelected
                + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    public final EditorNavigationItemViewModel clickListener(ControllerClickListener controllerClickListener) {
        onMutation();
        this.clickListener = controllerClickListener;
        return this;
    }

    public final EditorNavigationItemViewModel item(EditorTool editorTool) {
        // Marks the required field as set before the mutation check, so addTo can confirm it.
        this.assignedFields.set(0);
        onMutation();
        this.item = editorTool;
        return this;
    }

    public final EditorNavigationItemViewModel itemSelected(boolean z) {
        onMutation();
        this.itemSelected = z;
        return this;
    }
}
