/*
 * Keeps a text sticker's root view together with its boundary frame, image frame and text label,
 * so sticker code can reach them without looking them up again. There is no inflate or bind: the
 * constructor takes views the caller has already found.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import sticker.TextStickerView;

/**
 * Views of layout snap_graphic_text that TextStickerView keeps.
 */
public final class TextStickerBinding implements ViewBinding {
    public final TextStickerView root;
    public final FrameLayout boundaryContainer;
    public final FrameLayout imageContainer;
    public final TextView text;

    public TextStickerBinding(TextStickerView root, FrameLayout boundaryContainer, FrameLayout imageContainer, TextView text) {
        this.root = root;
        this.boundaryContainer = boundaryContainer;
        this.imageContainer = imageContainer;
        this.text = text;
    }

    @Override
    public TextStickerView getRoot() {
        return root;
    }
}
