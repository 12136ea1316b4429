/*
 * Holder for the crop navigation views, built by a public constructor with no id lookups. Any
 * field is null if the caller passes null. getRoot returns the navigation view passed in.
 */
package xk;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import ixvelio.app.remove.screen.photoeditor.navigation.EditorCropBottomNavigationView;

/**
 * Views of layout editor_bottom_navigation_crop (the crop close icon and the apply label).
 */
public final class EditorBottomNavigationCropBinding implements ViewBinding {
    public final EditorCropBottomNavigationView root;
    public final ImageView icCropClose;
    public final TextView tvCropApply;

    public EditorBottomNavigationCropBinding(EditorCropBottomNavigationView root, ImageView icCropClose, TextView tvCropApply) {
        this.root = root;
        this.icCropClose = icCropClose;
        this.tvCropApply = tvCropApply;
    }

    @Override
    public EditorCropBottomNavigationView getRoot() {
        return root;
    }
}
