/*
 * Epoxy model for one sky background tile: it holds the background, the selected and loading flags
 * and a click listener, builds the tile view in code and copies those values onto the view when
 * bound. Setters call onMutation so Epoxy can catch a change made after the model was added. addTo
 * rejects a model whose background setter never ran. equals, hashCode and the diffing bind all
 * compare the click listener only by whether it is null, so they stay consistent, and replacing
 * one listener with another is not seen as a change.
 */
package ixvelio.app.remove.screen.skywizard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.BitSet;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelClickListener;

import ixvelio.app.remove.data.PhotoBackground;

public final class SkyBackgroundItemViewModel extends EpoxyModel implements GeneratedModel<SkyBackgroundItemView> {

    /**
     * The tile's content; addTo requires the setter to have run, but null is still accepted as a
     * value.
     */
    public PhotoBackground photoBackground;

    // Bit 0 marks that the required photo background has been set
    public final BitSet requiredFields = new BitSet(4);

    public boolean itemSelected = false;

    public boolean loading = false;

    public WrappedEpoxyModelClickListener clickListener = null;

    /**
     * Detaches the listener when Epoxy unbinds the view, so a reused view does not fire this
     * model's clicks.
     */
    @Override
    public final void unbind(Object obj) {
        ((SkyBackgroundItemView) obj).setClickListener(null);
    }

    /**
     * Runs before bind and fails if the model's state no longer matches what it was when added to
     * the controller.
     */
    @Override
    public final void handlePreBind(EpoxyViewHolder holder, SkyBackgroundItemView obj, int i) {
        SkyBackgroundItemView skyBackgroundItemView = (SkyBackgroundItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    /**
     * Checks again after the bind call, then calls the view's own bind once all setters have been
     * applied.
     */
    @Override
    public final void handlePostBind(SkyBackgroundItemView obj, int i) {
        SkyBackgroundItemView skyBackgroundItemView = (SkyBackgroundItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        skyBackgroundItemView.bind();
    }

    /**
     * super.addTo and the debug validation run first, so the missing-background check throws only
     * after the model has been passed to the controller.
     */
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.requiredFields.get(0)) {
            throw new IllegalStateException("A value is required for setPhotoBackground");
        }
    }

    /**
     * Diff bind: when the previous model is of another type, every property is applied as in
     * bind(Object); otherwise only the properties that differ are pushed. Example: previous
     * loading=true and now false, with the same background and selection, calls only
     * setLoading(false).
     */
    @Override
    public final void bind(Object obj, EpoxyModel epoxyModel) {
        SkyBackgroundItemView skyBackgroundItemView = (SkyBackgroundItemView) obj;
        if (!(epoxyModel instanceof SkyBackgroundItemViewModel)) {
            skyBackgroundItemView.setClickListener(this.clickListener);
            skyBackgroundItemView.setLoading(this.loading);
            skyBackgroundItemView.setItemSelected(this.itemSelected);
            skyBackgroundItemView.setPhotoBackground(this.photoBackground);
            return;
        }
        SkyBackgroundItemViewModel skyBackgroundItemViewModel = (SkyBackgroundItemViewModel) epoxyModel;
        // Listeners are compared by nullness only, matching equals.
        if ((this.clickListener == null) != (skyBackgroundItemViewModel.clickListener == null)) {
            skyBackgroundItemView.setClickListener(this.clickListener);
        }
        boolean z = this.loading;
        if (z != skyBackgroundItemViewModel.loading) {
            skyBackgroundItemView.setLoading(z);
        }
        boolean z2 = this.itemSelected;
        if (z2 != skyBackgroundItemViewModel.itemSelected) {
            skyBackgroundItemView.setItemSelected(z2);
        }
        PhotoBackground photoBackground = this.photoBackground;
        PhotoBackground photoBackground2 = skyBackgroundItemViewModel.photoBackground;
        // Null-safe check: two null backgrounds, or two equal ones, skip setPhotoBackground; any
        // other pair rebinds it.
        if (photoBackground != null) {
            if (photoBackground.equals(photoBackground2)) {
                return;
            }
        } else if (photoBackground2 == null) {
            return;
        }
        skyBackgroundItemView.setPhotoBackground(this.photoBackground);
    }

    @Override
    public final void bind(Object obj) {
        SkyBackgroundItemView skyBackgroundItemView = (SkyBackgroundItemView) obj;
        skyBackgroundItemView.setClickListener(this.clickListener);
        skyBackgroundItemView.setLoading(this.loading);
        skyBackgroundItemView.setItemSelected(this.itemSelected);
        skyBackgroundItemView.setPhotoBackground(this.photoBackground);
    }

    /**
     * No layout resource exists because buildView builds the view instead, so this always throws.
     */
    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Builds the tile in code with wrap-content width and height (-2) in margin layout params, so
     * its size comes from the view itself.
     */
    @Override
    public final View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        SkyBackgroundItemView skyBackgroundItemView = new SkyBackgroundItemView(context, null);
        skyBackgroundItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return skyBackgroundItemView;
    }

    /**
     * Returns the first argument, which Epoxy passes as the total span count, so the tile spans a
     * full row in a grid layout.
     */
    @Override
    public final int getSpanSize(int i, int position, int itemCount) {
        return i;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SkyBackgroundItemViewModel_{photoBackground_PhotoBackground=");
        sb.append(this.photoBackground);
        sb.append(", itemSelected_Boolean=");
        sb.append(this.itemSelected);
        sb.append(", loading_Boolean=");
        sb.append(this.loading);
        sb.append(", clickListener_OnClickListener=");
        sb.append(this.clickListener);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    /**
     * Hashes the same inputs that equals compares, with the listener reduced to 1 when set and 0
     * when null, so equal models hash alike.
     */
    @Override
    public final int hashCode() {
        int a = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        PhotoBackground photoBackground = this.photoBackground;
        return (((a + (photoBackground != null ? photoBackground.hashCode() : 0)) * 31 + (this.itemSelected ? 1 : 0)) * 31
                + (this.loading ? 1 : 0)) * 31 + (this.clickListener != null ? 1 : 0);
    }

    /**
     * Two models are equal when Epoxy's base fields, the background, both flags and the listener's
     * nullness all match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SkyBackgroundItemViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SkyBackgroundItemViewModel skyBackgroundItemViewModel = (SkyBackgroundItemViewModel) obj;
        PhotoBackground photoBackground = this.photoBackground;
        if (photoBackground == null ? skyBackgroundItemViewModel.photoBackground != null : !photoBackground.equals(skyBackgroundItemViewModel.photoBackground)) {
            return false;
        }
        if (this.itemSelected != skyBackgroundItemViewModel.itemSelected || this.loading != skyBackgroundItemViewModel.loading) {
            return false;
        }
        return (this.clickListener == null) == (skyBackgroundItemViewModel.clickListener == null);
    }

    /**
     * Setters return this for chaining and call onMutation before writing, so Epoxy can reject a
     * change to a model that was already added.
     */
    public final SkyBackgroundItemViewModel setItemSelected(boolean z) {
        onMutation();
        this.itemSelected = z;
        return this;
    }

    public final SkyBackgroundItemViewModel setLoading(boolean z) {
        onMutation();
        this.loading = z;
        return this;
    }

    public final SkyBackgroundItemViewModel setPhotoBackground(PhotoBackground photoBackground) {
        // The required bit is set before the value is stored, so passing null also satisfies the
        // check in addTo.
        this.requiredFields.set(0);
        onMutation();
        this.photoBackground = photoBackground;
        return this;
    }

    public final SkyBackgroundItemViewModel setClickListener(OnModelClickListener callbackAdapter) {
        onMutation();
        // A new wrapper is stored even for a null callback, so once this runs clickListener is
        // non-null and the model compares as having a listener.
        this.clickListener = new WrappedEpoxyModelClickListener(callbackAdapter);
        return this;
    }
}
