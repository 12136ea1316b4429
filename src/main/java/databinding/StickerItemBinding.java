/*
 * Pairs the sticker item view with its image. The constructor stores both as given, and getRoot
 * returns the item view typed as StickerItemView, so callers need no cast.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerItemView;

/**
 * The image of layout editor_sticker_item_view.
 */
public final class StickerItemBinding implements ViewBinding {
    public final StickerItemView root;
    public final ImageView imageView;

    public StickerItemBinding(StickerItemView root, ImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    @Override
    public StickerItemView getRoot() {
        return root;
    }
}
