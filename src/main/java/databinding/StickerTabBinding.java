/*
 * Groups the tab item view with its icon and indicator views. The constructor only stores them,
 * and getRoot returns the item typed as StickerTabItemView.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import ixvelio.app.remove.screen.photoeditor.stickers.StickerTabItemView;

/**
 * The icon (image_view) and the selection indicator of layout editor_sticker_tab_item_view.
 */
public final class StickerTabBinding implements ViewBinding {
    public final StickerTabItemView root;
    public final ImageView icon;
    /**
     * Typed as plain View, so only View methods such as visibility are available without a cast.
     */
    public final View indicator;

    public StickerTabBinding(StickerTabItemView root, ImageView icon, View indicator) {
        this.root = root;
        this.icon = icon;
        this.indicator = indicator;
    }

    @Override
    public StickerTabItemView getRoot() {
        return root;
    }
}
