/*
 * Holds the toolbar's root and its three controls; bind takes a view that is already inflated and
 * whose root is a ConstraintLayout.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import ixvelio.app.remove.R;

/**
 * Views of layout editor_toolbar: back, reset (img_reload) and save (tv_save).
 */
public final class EditorToolbarBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView back;
    public final ImageView imgReload;
    public final TextView tvSave;

    public EditorToolbarBinding(ConstraintLayout root, ImageView back, ImageView imgReload, TextView tvSave) {
        this.root = root;
        this.back = back;
        this.imgReload = imgReload;
        this.tvSave = tvSave;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static EditorToolbarBinding bind(View view) {
        ConstraintLayout root = (ConstraintLayout) view;
        // Unlike the ViewBindings-based binders, this makes no missing-view check: each field gets
        // whatever root.findViewById returns for back, img_reload and tv_save. The cast above
        // throws ClassCastException when view is not a ConstraintLayout.
        return new EditorToolbarBinding(root, root.findViewById(R.id.back), root.findViewById(R.id.img_reload), root.findViewById(R.id.tv_save));
    }
}
