/*
 * Holds one filter tile's views as final fields. They are set only through the public constructor,
 * with no id lookups or null checks, so a caller that passes null gets null fields. getRoot
 * returns the FilterItemView passed in, and the other fields are its parts as the caller supplied
 * them.
 */
package xk;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import ixvelio.app.remove.screen.photoeditor.filter.FilterItemView;

/**
 * Views of layout editor_filter_item_view (one filter tile).
 */
public final class EditorFilterItemViewBinding implements ViewBinding {
    public final FilterItemView root;
    public final ImageView imageView;
    public final ProgressBar progress;
    public final View selectedView;
    public final ImageView setting;
    public final TextView title;

    public EditorFilterItemViewBinding(FilterItemView root, ImageView imageView, ProgressBar progress, View selectedView, ImageView setting, TextView title) {
        this.root = root;
        this.imageView = imageView;
        this.progress = progress;
        this.selectedView = selectedView;
        this.setting = setting;
        this.title = title;
    }

    @Override
    public FilterItemView getRoot() {
        return root;
    }
}
