/*
 * Image overlay built on SnapGraphicView. The constructor inflates the sticker layout, checks that
 * six child views are present, keeps three of them in a StickerBinding and then wires gestures.
 * getBitmap returns the bitmap field as it was last assigned.
 */
package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import databinding.StickerBinding;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.layer.SnapBoundaryView;
import c0.m_2;

public final class StickerView extends SnapGraphicView {
    public final StickerBinding binding;
    /**
     * Not set by this class. getBitmap returns null until something assigns it.
     */
    public Bitmap bitmap;

    public StickerView(Context context) {
        super(context, null, 0);
        LayoutInflater.from(context).inflate(R.layout.snap_graphic_sticker, this);
        // Each required child is looked up in turn; missingId names the one reported if absent.
        int missingId = R.id.boundaryContainer;
        FrameLayout boundaryContainer = (FrameLayout) m_2.c(R.id.boundaryContainer, this);
        if (boundaryContainer != null) {
            missingId = R.id.ic_close;
            if ((ImageView) m_2.c(R.id.ic_close, this) != null) {
                missingId = R.id.ic_resize;
                if ((ImageView) m_2.c(R.id.ic_resize, this) != null) {
                    missingId = R.id.ic_rotate;
                    if ((ImageView) m_2.c(R.id.ic_rotate, this) != null) {
                        missingId = R.id.image;
                        ImageView image = (ImageView) m_2.c(R.id.image, this);
                        if (image != null) {
                            missingId = R.id.imageContainer;
                            FrameLayout imageContainer = (FrameLayout) m_2.c(R.id.imageContainer, this);
                            if (imageContainer != null) {
                                missingId = R.id.view_bounding;
                                if ((SnapBoundaryView) m_2.c(R.id.view_bounding, this) != null) {
                                    // Only boundaryContainer, image and imageContainer are stored.
                                    // The icons and view_bounding are just checked to be present.
                                    this.binding = new StickerBinding(this, boundaryContainer, image, imageContainer);
                                    // Called only after every check passes, so the icon lookups in
                                    // initGestures find their views.
                                    this.initGestures();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }

        // missingId holds the first child that was not found. For example, if ic_resize is absent,
        // the checks stop there and the message names ic_resize.
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }


    @Override
    public ImageView getObjectView() {
        // The image child is the view the base class treats as the object being moved.
        ImageView image = binding.image;
        return image;
    }


    @Override
    public Bitmap getBitmap() {
        return this.bitmap;
    }

}
