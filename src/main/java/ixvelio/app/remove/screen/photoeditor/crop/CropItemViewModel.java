/*
 * Describes one crop-menu entry for an Epoxy list: the title, icon resource, selected flag and
 * click listener, a CropItemView built in code, and the copying of those values onto that view.
 * Setters call onMutation and return the model for chaining, and addTo then demands a title.
 * Binding runs in two steps: bind stores the values on the view, and handlePostBind afterwards
 * pushes the view's values into its binding's image, text and container. When the previous model
 * is also a CropItemViewModel, only values that differ are set again, using the same comparisons
 * as equals.
 */
package ixvelio.app.remove.screen.photoeditor.crop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

import app.remove.editor.ToolSpotlightListener;

import databinding.CropItemBinding;

public final class CropItemViewModel extends EpoxyModel<CropItemView> implements GeneratedModel<CropItemView> {
    public String title;
    // Bit 0 records whether the required title has been set.
    public final BitSet assignedAttributes = new BitSet(4);
    /**
     * Defaults to 0, which handlePostBind treats as no icon, so the image view keeps whatever it
     * showed before.
     */
    public int icon = 0;
    public boolean itemSelected = false;
    /**
     * Only whether this is null takes part in equals, hashCode and the diff in bind(view,
     * previousModel).
     */
    public View.OnClickListener clickListener = null;

    public final CropItemViewModel setIcon(int icon) {
        // onMutation lets Epoxy reject a change made after the model was added to a controller;
        // every setter here starts with it.
        onMutation();
        this.icon = icon;
        return this;
    }

    public final CropItemViewModel setItemSelected(boolean itemSelected) {
        onMutation();
        this.itemSelected = itemSelected;
        return this;
    }

    public final CropItemViewModel setTitle(String title) {
        // Null is refused here, and the bit set below is what addTo checks, so addTo throws for a
        // model whose setTitle was never called.
        if (title == null) {
            throw new IllegalArgumentException("title cannot be null");
        }
        this.assignedAttributes.set(0);
        onMutation();
        this.title = title;
        return this;
    }

    public final CropItemViewModel setClickListener(ToolSpotlightListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public final void unbind(CropItemView cropItemView) {
        // Clearing the listener stops a recycled view from calling this model's listener.
        cropItemView.setClickListener(null);
    }

    @Override
    public final EpoxyModel<CropItemView> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void bind(CropItemView cropItemView) {
        // handlePostBind later reads these values back from the view and applies them to its
        // binding.
        cropItemView.setIcon(this.icon);
        cropItemView.setClickListener(this.clickListener);
        cropItemView.setItemSelected(this.itemSelected);
        cropItemView.setTitle(this.title);
    }

    @Override
    public final int getDefaultLayout() {
        // The view comes from buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, CropItemView cropItemView, int i) {
        // Throws with this message when the model's state differs from the state it had when
        // added, so all setters must run before addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public final void handlePostBind(CropItemView cropItemView, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        // Reads the values bind stored on the view, so this has to run after bind.
        Number iconRes = cropItemView.icon;
        // Icon ids of zero or less mean there is no icon to show.
        if (!(iconRes.intValue() > 0)) {
            iconRes = null;
        }
        CropItemBinding cropItemBinding = cropItemView.binding;
        if (iconRes != null) {
            int iconValue = iconRes.intValue();
            ((AppCompatImageView) cropItemBinding.icon).setImageResource(iconValue);
        }
        ((TextView) cropItemBinding.title).setText(cropItemView.getTitle());
        ((ConstraintLayout) cropItemBinding.container).setSelected(cropItemView.itemSelected);
        ((ConstraintLayout) cropItemBinding.container).setOnClickListener(cropItemView.clickListener);
    }

    @Override
    public final void bind(CropItemView cropItemView, EpoxyModel previousModel) {
        CropItemView cropItemView2 = cropItemView;
        // A previous model of another type gives nothing to compare against, so every value is
        // set.
        if (!(previousModel instanceof CropItemViewModel)) {
            cropItemView2.setIcon(this.icon);
            cropItemView2.setClickListener(this.clickListener);
            cropItemView2.setItemSelected(this.itemSelected);
            cropItemView2.setTitle(this.title);
            return;
        }
        CropItemViewModel cropItemViewModel = (CropItemViewModel) previousModel;
        int i = this.icon;
        if (i != cropItemViewModel.icon) {
            cropItemView2.setIcon(i);
        }
        // Set again only when one side is null and the other is not; two different non-null
        // listeners count as equal here, as in equals.
        if ((this.clickListener == null) != (cropItemViewModel.clickListener == null)) {
            cropItemView2.setClickListener(this.clickListener);
        }
        boolean selected = this.itemSelected;
        if (selected != cropItemViewModel.itemSelected) {
            cropItemView2.setItemSelected(selected);
        }
        String str = this.title;
        String str2 = cropItemViewModel.title;
        // Null-safe title comparison: the early returns skip setTitle when both titles are equal
        // or both are null.
        if (str != null) {
            if (str.equals(str2)) {
                return;
            }
        } else if (str2 == null) {
            return;
        }
        cropItemView2.setTitle(this.title);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        CropItemView cropItemView = new CropItemView(viewGroup.getContext());
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and height.
        cropItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return cropItemView;
    }

    @Override
    public final int getSpanSize(int i, int position, int itemCount) {
        // Returns the total span count Epoxy passes in, so each item takes a whole row in a grid.
        return i;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        // The title check runs after the model is handed to the controller, so a missing title
        // fails here rather than at bind time.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CropItemViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        CropItemViewModel cropItemViewModel = (CropItemViewModel) obj;
        String str = this.title;
        String str2 = cropItemViewModel.title;
        if (str != null) {
            if (!str.equals(str2)) {
                return false;
            }
        } else if (str2 != null) {
            return false;
        }
        if (this.icon == cropItemViewModel.icon && this.itemSelected == cropItemViewModel.itemSelected) {
            return (this.clickListener == null) == (cropItemViewModel.clickListener == null);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The four zero terms add fixed amounts; title, icon, selected flag and listener presence
        // follow, so any setter change alters the hash Epoxy checks between add and bind.
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        String str = this.title;
        return ((((((result + (str != null ? str.hashCode() : 0)) * 31) + this.icon) * 31) + (this.itemSelected ? 1 : 0)) * 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("CropItemViewModel_{title_String=");
        sb2.append(this.title);
        sb2.append(", icon_Int=");
        sb2.append(this.icon);
        sb2.append(", itemSelected_Boolean=");
        sb2.append(this.itemSelected);
        sb2.append(", clickListener_OnClickListener=");
        sb2.append(this.clickListener);
        sb2.append("}");
        return sb2.toString() + super.toString();
    }
}
