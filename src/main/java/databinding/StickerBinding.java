/*
 * Groups the sticker view with its image and its two frame containers. It has no lookup of its
 * own: the constructor is given views already found, and getRoot hands back the StickerView
 * itself.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import sticker.StickerView;

/**
 * Views of layout snap_graphic_sticker that StickerView keeps.
 */
public final class StickerBinding implements ViewBinding {
    public final StickerView root;
    public final FrameLayout boundaryContainer;
    public final ImageView image;
    public final FrameLayout imageContainer;

    public StickerBinding(StickerView root, FrameLayout boundaryContainer, ImageView image, FrameLayout imageContainer) {
        this.root = root;
        this.boundaryContainer = boundaryContainer;
        this.image = image;
        this.imageContainer = imageContainer;
    }

    @Override
    public StickerView getRoot() {
        return root;
    }
}
