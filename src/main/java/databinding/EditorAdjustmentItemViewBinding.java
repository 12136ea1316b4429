/*
 * Plain holder for an adjustment item's icon, container and title. It has no inflate or bind, so
 * callers construct it with views they have already found.
 */
package databinding;

import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout editor_adjustment_item_view; its root is the container.
 */
public final class EditorAdjustmentItemViewBinding implements ViewBinding {
    public final AppCompatImageView icon;
    public final ConstraintLayout container;
    public final TextView title;

    public EditorAdjustmentItemViewBinding(AppCompatImageView icon, ConstraintLayout container, TextView title) {
        this.icon = icon;
        this.container = container;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        // This is the same container object that the public field exposes.
        return container;
    }
}
