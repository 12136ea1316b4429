/*
 * Holds one navigation tool's views as final fields assigned by the public constructor. Nothing is
 * looked up or null-checked here, so the caller must pass the right views. getRoot returns the
 * EditorNavigationItemView passed in.
 */
package xk;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import ixvelio.app.remove.screen.photoeditor.navigation.EditorNavigationItemView;

/**
 * Views of layout editor_item_view (one bottom-navigation tool).
 */
public final class EditorItemViewBinding implements ViewBinding {
    public final EditorNavigationItemView root;
    public final LinearLayout container;
    public final ImageView icon;
    public final TextView title;

    public EditorItemViewBinding(EditorNavigationItemView root, LinearLayout container, ImageView icon, TextView title) {
        this.root = root;
        this.container = container;
        this.icon = icon;
        this.title = title;
    }

    @Override
    public EditorNavigationItemView getRoot() {
        return root;
    }
}
