/*
 * Holds a text item's custom TextItemView root and its text child. It is built only through the
 * constructor, since it has no inflate or bind, and getRoot returns the stored root.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import ixvelio.app.remove.screen.photoeditor.text.pager.TextItemView;

/**
 * The preview text of layout editor_text_item_view.
 */
public final class EditorTextItemViewBinding implements ViewBinding {
    public final TextItemView root;
    public final TextView text;

    public EditorTextItemViewBinding(TextItemView root, TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    public TextItemView getRoot() {
        return root;
    }
}
