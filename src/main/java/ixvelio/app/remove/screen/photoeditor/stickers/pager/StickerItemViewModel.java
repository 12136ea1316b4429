/*
 * Epoxy model for one sticker cell, built in code rather than from a layout resource. item() and
 * clickListener() set its state, addTo rejects a model without an item, and bind copies the item
 * and listener into a StickerItemView. handlePostBind then loads the sticker image from the view's
 * item url with Glide, shows a placeholder until it arrives, and attaches the listener. equals and
 * hashCode cover the item and whether a listener exists, which is how Epoxy decides whether a
 * rebuilt model differs.
 */
package ixvelio.app.remove.screen.photoeditor.stickers.pager;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.BitSet;

import ixvelio.app.remove.R;

public final class StickerItemViewModel extends EpoxyModel implements GeneratedModel<StickerItemView> {
    public StickerItem item;
    /**
     * Bit 0 records that item() was called; addTo checks it.
     */
    public final BitSet requiredFields = new BitSet(2);
    public WrappedEpoxyModelClickListener clickListener = null;

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, StickerItemView obj, int position) {
        // Epoxy compares the model's hash with the one taken when it was added, so a change made
        // between adding and binding fails here.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(StickerItemView obj, int position) {
        StickerItemView stickerItemView = (StickerItemView) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        ImageView imageView = stickerItemView.binding.imageView;
        // The url comes from the view's stored item, which bind has just set, so bind must run
        // before this step.
        RequestManager requestManager = Glide.with(imageView);
        String url = stickerItemView.getItem().url;
        requestManager.getClass();
        requestManager.load(url).placeholder(R.drawable.ic_image_place_holder).into(imageView);
        // Attaches the listener that bind stored on the view; a new listener does not take effect
        // on the view until this step runs.
        stickerItemView.setOnClickListener(stickerItemView.clickListener);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Checked after the model is added, so a model built without item() fails with
        // IllegalStateException.
        if (!this.requiredFields.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        StickerItemView stickerItemView = (StickerItemView) obj;
        // When there is no previous model of this type, both fields are applied in full.
        if (!(previousModel instanceof StickerItemViewModel)) {
            stickerItemView.setClickListener(this.clickListener);
            stickerItemView.setItem(this.item);
            return;
        }
        StickerItemViewModel previous = (StickerItemViewModel) previousModel;
        WrappedEpoxyModelClickListener listener = this.clickListener;
        // The listener is reapplied only when its presence differs from the previous model's. This
        // matches equals, which also ignores which listener it is.
        if ((listener == null) != (previous.clickListener == null)) {
            stickerItemView.setClickListener(listener);
        }
        StickerItem previousItem = previous.item;
        StickerItem currentItem = this.item;
        // The item is reapplied only when it differs by StickerItem.equals, which compares urls.
        if (currentItem == null ? previousItem != null : !currentItem.equals(previousItem)) {
            stickerItemView.setItem(this.item);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StickerItemViewModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        StickerItemViewModel other = (StickerItemViewModel) obj;
        other.getClass();
        StickerItem stickerItem = this.item;
        if (stickerItem == null ? other.item != null : !stickerItem.equals(other.item)) {
            return false;
        }
        // Compares only whether each model has a listener, so the new lambdas made on every build
        // keep otherwise equal models equal.
        return (this.clickListener == null) == (other.clickListener == null);
    }

    @Override
    public final void bind(Object obj) {
        StickerItemView stickerItemView = (StickerItemView) obj;
        stickerItemView.setClickListener(this.clickListener);
        stickerItemView.setItem(this.item);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        StickerItemView stickerItemView = new StickerItemView(viewGroup.getContext());
        // -1 is MATCH_PARENT for the width and -2 is WRAP_CONTENT for the height.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-1, -2);
        stickerItemView.setLayoutParams(marginLayoutParams);
        return stickerItemView;
    }

    @Override
    public final int hashCode() {
        // The zero terms add nothing, so a is the super hash times 31^5. For example, super hash 1
        // with no item and no listener gives 28629151 * 31 = 887503681, and a listener makes it
        // 887503682.
        int a = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        StickerItem stickerItem = this.item;
        return ((a + (stickerItem != null ? stickerItem.hashCode() : 0)) * 31) + (this.clickListener != null ? 1 : 0);
    }

    @Override
    public final int getDefaultLayout() {
        // Views come only from buildView, so a request for a layout resource is an error.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int spanCount, int position, int itemCount) {
        // Takes the whole row; StickerItemEpoxyController replaces this through spanSizeOverride.
        return spanCount;
    }

    @Override
    public final int getViewType() {
        // All instances share view type 0, so their views are recycled among one another.
        return 0;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Clears only the listener stored on the view.
     */
    @Override
    public final void unbind(Object obj) {
        ((StickerItemView) obj).setClickListener(null);
    }

    @Override
    public final String toString() {
        return "StickerItemViewModel_{item_StickerItem=" + this.item + ", clickListener_OnClickListener=" + this.clickListener + "}" + super.toString();
    }

    public final StickerItemViewModel clickListener(OnModelClickListener onClickListener) {
        // onMutation lets Epoxy report a change to a model already added to a controller.
        onMutation();
        this.clickListener = new WrappedEpoxyModelClickListener(onClickListener);
        return this;
    }

    public final StickerItemViewModel item(StickerItem stickerItem) {
        // Marks the required field before storing, even when the item is null.
        this.requiredFields.set(0);
        onMutation();
        this.item = stickerItem;
        return this;
    }
}
