/*
 * Holds the adjust menu's root view with its list of adjustments and its slider. There is no
 * inflate or bind, so it is built from views the caller already found, and getRoot returns the
 * AdjustMenuView itself.
 */
package databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import ixvelio.app.remove.customview.slider.SnapSlider;
import ixvelio.app.remove.screen.photoeditor.adjustment.AdjustMenuView;

/**
 * The adjustment list and slider of layout view_editor_adjust_menu.
 */
public final class ViewEditorAdjustMenuBinding implements ViewBinding {
    public final AdjustMenuView root;
    public final EpoxyRecyclerView menu;
    public final SnapSlider slider;

    public ViewEditorAdjustMenuBinding(AdjustMenuView root, EpoxyRecyclerView menu, SnapSlider slider) {
        this.root = root;
        this.menu = menu;
        this.slider = slider;
    }

    @Override
    public AdjustMenuView getRoot() {
        return root;
    }
}
