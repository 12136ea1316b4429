/*
 * Holds a text-colour item's swatch image and its two selection-ring views, rooted at the custom
 * TextColorItemView. It has no inflate or bind, so callers pass in views already found, and
 * getRoot returns that same root.
 */
package databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import ixvelio.app.remove.screen.photoeditor.text.input.TextColorItemView;

/**
 * Views of layout editor_text_color_item_view (a colour swatch and its two selection rings).
 */
public final class EditorTextColorItemViewBinding implements ViewBinding {
    public final TextColorItemView root;
    public final ShapeableImageView imageView;
    public final View selectedBg1;
    public final View selectedBg2;

    public EditorTextColorItemViewBinding(TextColorItemView root, ShapeableImageView imageView, View selectedBg1, View selectedBg2) {
        this.root = root;
        this.imageView = imageView;
        this.selectedBg1 = selectedBg1;
        this.selectedBg2 = selectedBg2;
    }

    @Override
    public TextColorItemView getRoot() {
        return root;
    }
}
