/*
 * A card view for a single photo background. It inflates a layout with an image and two selection
 * overlays and holds the values an Epoxy model binds to it. The constructor checks that all three
 * child views exist, then sets the card's elevation and corner radius. The setters only store
 * values. PhotoItemViewModel.handlePostBind later reads them to load the thumbnail, show or hide
 * the overlays, and install the click listener. The getters throw if a value was never set.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;

import databinding.PhotoItemViewBinding;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.R;

public final class PhotoItemView extends CardView {
    public final PhotoItemViewBinding binding;
    /**
     * Stored only. It takes effect once PhotoItemViewModel.handlePostBind passes it to
     * setOnClickListener.
     */
    public View.OnClickListener clickListener;
    public String photoUrl;
    public String thumbnailUrl;
    public boolean itemSelected;
    public BackgroundSection.PhotoSection photoType;

    public PhotoItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflates the layout directly into this card so that the lookups below can find its
        // children.
        LayoutInflater.from(context).inflate(R.layout.photo_item_view, this);
        // id is updated before each lookup, so after a failure it names the child that is missing.
        int id = R.id.image_view;
        ShapeableImageView shapeableImageView = (ShapeableImageView) c0.m_2.c(R.id.image_view, this);
        if (shapeableImageView != null) {
            id = R.id.selected_bg1;
            View selectedBg1 = c0.m_2.c(R.id.selected_bg1, this);
            if (selectedBg1 != null) {
                id = R.id.selected_bg2;
                View selectedBg2 = c0.m_2.c(R.id.selected_bg2, this);
                if (selectedBg2 != null) {
                    this.binding = new PhotoItemViewBinding(this, shapeableImageView, selectedBg1, selectedBg2);
                    // Elevation and radius are set only after every child is found. A missing
                    // child throws before this point.
                    setCardElevation(getResources().getDimensionPixelSize(R.dimen.elevation_banner));
                    setRadius(getResources().getDimensionPixelSize(R.dimen.radius_6dp));
                    return;
                }
            }
        }
        // Reached only when one of the three lookups returns null. The message includes the
        // resource name of that child.
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(id)));
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final BackgroundSection.PhotoSection getPhotoType() {
        BackgroundSection.PhotoSection photoSection = this.photoType;
        if (photoSection != null) {
            return photoSection;
        }
        // Throws when the photo type is read before any setPhotoType call.
        Intrinsics.throwUninitializedPropertyAccessException("photoType");
        throw null;
    }

    public final String getPhotoUrl() {
        String url = this.photoUrl;
        if (url != null) {
            return url;
        }
        Intrinsics.throwUninitializedPropertyAccessException("photoUrl");
        throw null;
    }

    public final String getThumbnailUrl() {
        String url = this.thumbnailUrl;
        if (url != null) {
            return url;
        }
        Intrinsics.throwUninitializedPropertyAccessException("thumbnailUrl");
        throw null;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    /**
     * Only records the flag. The overlays' visibility is updated from it during the model's
     * post-bind step.
     */
    public final void setItemSelected(boolean selected) {
        this.itemSelected = selected;
    }

    public final void setPhotoType(BackgroundSection.PhotoSection photoSection) {
        // Null is rejected, so after the first set the getter can no longer throw.
        Intrinsics.checkNotNullParameter(photoSection, "<set-?>");
        this.photoType = photoSection;
    }

    public final void setPhotoUrl(String url) {
        // A null url throws here. That includes a null photoUrl on the model at bind time.
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.photoUrl = url;
    }

    public final void setThumbnailUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.thumbnailUrl = url;
    }
}
