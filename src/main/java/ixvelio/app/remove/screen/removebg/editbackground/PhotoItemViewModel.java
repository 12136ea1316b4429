/*
 * An Epoxy model that binds photo data to a PhotoItemView: a photo url, a thumbnail url, a photo
 * section, a selection flag and a click listener. Callers must set photoUrl, thumbnailUrl and
 * photoType before adding the model, and addTo throws if any of the three is missing. Epoxy calls
 * bind, either in full or against the previous model, which copies the values onto the view.
 * handlePostBind then loads the thumbnail with Coil, shows or hides the selection overlays, and
 * installs the listener. unbind drops the listener when the view is recycled.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.BitSet;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoItemViewModel extends EpoxyModel<PhotoItemView> implements GeneratedModel<PhotoItemView> {
    /**
     * Holds the wrapped model-aware callback. Only its nullness is compared in equals, hashCode
     * and the diffed bind.
     */
    public WrappedEpoxyModelClickListener clickListener = null;
    /**
     * Optional, unlike the three required properties, and defaults to unselected.
     */
    public boolean itemSelected = false;
    public BackgroundSection.PhotoSection photoType;
    public String photoUrl;
    public String thumbnailUrl;
    // Bits 0..2 mark photoUrl, thumbnailUrl and photoType as set.
    public final BitSet requiredFlags = new BitSet(5);

    @Override
    public final void handlePreBind(EpoxyViewHolder holder, PhotoItemView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void handlePostBind(PhotoItemView view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        PhotoItemView view2 = (PhotoItemView) view;
        // Runs after bind, so the view's url, flag and listener fields already hold this model's
        // values.
        ShapeableImageView shapeableImageView = (ShapeableImageView) view2.binding.imageView;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView, "binding.imageView");
        // The thumbnail url is loaded, not photoUrl. The getter throws if bind never set it.
        String thumbnailUrl = view2.getThumbnailUrl();
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(shapeableImageView.getContext());
        coil.request.ImageRequest.Builder imageRequestBuilder = new coil.request.ImageRequest.Builder(shapeableImageView.getContext());
        imageRequestBuilder.data(thumbnailUrl);
        imageRequestBuilder.target(shapeableImageView);
        // enqueue starts an asynchronous load whose result is drawn into the image view when it
        // arrives.
        imageLoader.enqueue(imageRequestBuilder.build());
        View bg1 = view2.binding.selectedBg1;
        Intrinsics.checkNotNullExpressionValue(bg1, "binding.selectedBg1");
        // The value 0 is VISIBLE and 8 is GONE. Both overlays follow the selection flag.
        bg1.setVisibility(view2.itemSelected ? 0 : 8);
        View bg2 = view2.binding.selectedBg2;
        Intrinsics.checkNotNullExpressionValue(bg2, "binding.selectedBg2");
        bg2.setVisibility(view2.itemSelected ? 0 : 8);
        // Installs the stored listener on the card. After unbind the stored value is null.
        view2.setOnClickListener(view2.clickListener);
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // These checks run after the model has already been passed to super.addTo. They throw for
        // the first missing property in the order photoUrl, thumbnailUrl, photoType. For example,
        // if only photoUrl was set, the message names setThumbnailUrl.
        BitSet bitSet = this.requiredFlags;
        if (!bitSet.get(0)) {
            throw new IllegalStateException("A value is required for setPhotoUrl");
        }
        if (!bitSet.get(1)) {
            throw new IllegalStateException("A value is required for setThumbnailUrl");
        }
        if (!bitSet.get(2)) {
            throw new IllegalStateException("A value is required for setPhotoType");
        }
    }

    @Override
    public final void bind(PhotoItemView view, EpoxyModel previousModel) {
        PhotoItemView photoItemView = (PhotoItemView) view;
        // With no previous model of this type to compare against, every property is pushed to the
        // view.
        if (!(previousModel instanceof PhotoItemViewModel)) {
            photoItemView.setPhotoUrl(this.photoUrl);
            photoItemView.setThumbnailUrl(this.thumbnailUrl);
            photoItemView.setClickListener(this.clickListener);
            photoItemView.setItemSelected(this.itemSelected);
            photoItemView.setPhotoType(this.photoType);
            return;
        }
        PhotoItemViewModel photoItemViewModel = (PhotoItemViewModel) previousModel;
        String url = this.photoUrl;
        // A null-safe comparison, where null equals null. For example, going from null to "a" or
        // from "a" to "b" triggers the setter, while "a" to "a" does not.
        if (url == null ? photoItemViewModel.photoUrl != null : !url.equals(photoItemViewModel.photoUrl)) {
            photoItemView.setPhotoUrl(this.photoUrl);
        }
        String thumbnail = this.thumbnailUrl;
        if (thumbnail == null ? photoItemViewModel.thumbnailUrl != null : !thumbnail.equals(photoItemViewModel.thumbnailUrl)) {
            photoItemView.setThumbnailUrl(this.thumbnailUrl);
        }
        // Only a switch between null and non-null reaches the view. A different non-null listener
        // leaves the old one in place.
        if ((this.clickListener == null) != (photoItemViewModel.clickListener == null)) {
            photoItemView.setClickListener(this.clickListener);
        }
        boolean selected = this.itemSelected;
        if (selected != photoItemViewModel.itemSelected) {
            photoItemView.setItemSelected(selected);
        }
        BackgroundSection.PhotoSection photoSection = this.photoType;
        BackgroundSection.PhotoSection previousPhotoSection = photoItemViewModel.photoType;
        // Returns early when the section is unchanged, either equal or null on both sides.
        // Otherwise the new section is set.
        if (photoSection != null) {
            if (photoSection.equals(previousPhotoSection)) {
                return;
            }
        } else if (previousPhotoSection == null) {
            return;
        }
        photoItemView.setPhotoType(this.photoType);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PhotoItemViewModel)) {
            return false;
        }
        // The base-class check runs before the field-by-field comparison below.
        if (!super.equals(obj)) {
            return false;
        }
        PhotoItemViewModel photoItemViewModel = (PhotoItemViewModel) obj;
        photoItemViewModel.getClass();
        String url = this.photoUrl;
        if (url == null ? photoItemViewModel.photoUrl != null : !url.equals(photoItemViewModel.photoUrl)) {
            return false;
        }
        String thumbnail = this.thumbnailUrl;
        if (thumbnail == null ? photoItemViewModel.thumbnailUrl != null : !thumbnail.equals(photoItemViewModel.thumbnailUrl)) {
            return false;
        }
        BackgroundSection.PhotoSection photoSection = this.photoType;
        // Sections are compared with PhotoSection.equals, which uses name, backgrounds and
        // isLocalPhoto.
        if (photoSection == null ? photoItemViewModel.photoType != null : !photoSection.equals(photoItemViewModel.photoType)) {
            return false;
        }
        if (this.itemSelected != photoItemViewModel.itemSelected) {
            return false;
        }
        // The listener counts only by presence, matching hashCode and the diffed bind.
        return (this.clickListener == null) == (photoItemViewModel.clickListener == null);
    }

    @Override
    public final void bind(PhotoItemView view) {
        PhotoItemView photoItemView = (PhotoItemView) view;
        // A full bind with no diffing. photoUrl(null) passes the required-flag check, but
        // setPhotoUrl throws on null here.
        photoItemView.setPhotoUrl(this.photoUrl);
        photoItemView.setThumbnailUrl(this.thumbnailUrl);
        photoItemView.setClickListener(this.clickListener);
        photoItemView.setItemSelected(this.itemSelected);
        photoItemView.setPhotoType(this.photoType);
    }

    @Override
    public final int getDefaultLayout() {
        // buildView creates the view in code, so there is no layout to report.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int spanCount, int position, int itemCount) {
        // The photo item spans the entire row.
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
    public final void unbind(PhotoItemView view) {
        ((PhotoItemView) view).setClickListener(null);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PhotoItemViewModel_{photoUrl_String=");
        builder.append(this.photoUrl);
        builder.append(", thumbnailUrl_String=");
        builder.append(this.thumbnailUrl);
        builder.append(", photoType_Photo=");
        builder.append(this.photoType);
        builder.append(", itemSelected_Boolean=");
        builder.append(this.itemSelected);
        builder.append(", clickListener_OnClickListener=");
        builder.append(this.clickListener);
        builder.append("}");
        return builder.toString() + super.toString();
    }

    public final PhotoItemViewModel clickListener(OnModelClickListener<PhotoItemViewModel, PhotoItemView> photoItemClickListener) {
        onMutation();
        // Each call wraps the callback in a fresh WrappedEpoxyModelClickListener, which the view
        // uses as its View.OnClickListener.
        this.clickListener = new WrappedEpoxyModelClickListener<>(photoItemClickListener);
        return this;
    }

    /** BackgroundSelectionController's name for itemSelected. */
    public final PhotoItemViewModel selected(boolean selected) {
        return itemSelected(selected);
    }

    public final PhotoItemViewModel itemSelected(boolean selected) {
        onMutation();
        this.itemSelected = selected;
        return this;
    }

    public final BackgroundSection.PhotoSection photoType() {
        return this.photoType;
    }

    public final String photoUrl() {
        return this.photoUrl;
    }

    @Override
    public final PhotoItemViewModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    public final PhotoItemViewModel photoType(BackgroundSection.PhotoSection photoSection) {
        // A null photoType is rejected before its flag is set, so the failed call still leaves
        // addTo's check failing.
        if (photoSection == null) {
            throw new IllegalArgumentException("photoType cannot be null");
        }
        this.requiredFlags.set(2);
        onMutation();
        this.photoType = photoSection;
        return this;
    }

    public final PhotoItemViewModel photoUrl(String url) {
        // Sets the flag even when url is null, so only the fact that the setter was called is
        // tracked.
        this.requiredFlags.set(0);
        onMutation();
        this.photoUrl = url;
        return this;
    }

    public final PhotoItemViewModel thumbnailUrl(String url) {
        // Marks thumbnailUrl as provided whatever value it holds, null included.
        this.requiredFlags.set(1);
        onMutation();
        this.thumbnailUrl = url;
        return this;
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        PhotoItemView photoItemView = new PhotoItemView(context, null);
        // The values -2 make the card WRAP_CONTENT in both directions.
        photoItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return photoItemView;
    }

    @Override
    public final int hashCode() {
        // Starts from super.hashCode() × 31^5. Each later field adds its hash and multiplies by
        // 31, in the order photoUrl, thumbnailUrl, photoType, itemSelected, and then the
        // listener's presence. Null fields add 0. The int arithmetic wraps on overflow.
        int result = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        String url = this.photoUrl;
        int urlHash = (result + (url != null ? url.hashCode() : 0)) * 31;
        String thumbnail = this.thumbnailUrl;
        int thumbnailHash = (urlHash + (thumbnail != null ? thumbnail.hashCode() : 0)) * 31;
        BackgroundSection.PhotoSection photoSection = this.photoType;
        return ((((thumbnailHash + (photoSection != null ? photoSection.hashCode() : 0)) * 31) + (this.itemSelected ? 1 : 0)) * 31) + (this.clickListener != null ? 1 : 0);
    }
}
