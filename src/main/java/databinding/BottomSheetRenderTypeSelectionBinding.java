/*
 * Finds the close button, the two option rows and the preview image of the render type sheet, and
 * keeps them with its root. Either inflate overload loads the layout and passes it straight to
 * bind. bind checks each child in turn and stops at the first one that is absent. After that, the
 * views are read only through the public final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;

import ixvelio.app.remove.R;

/**
 * Views of the render type sheet (layout bottom_sheet_render_type_selection).
 */
public final class BottomSheetRenderTypeSelectionBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView close;
    public final ConstraintLayout createAnime;
    public final ShapeableImageView image;
    public final ConstraintLayout unlockPro;

    public BottomSheetRenderTypeSelectionBinding(ConstraintLayout rootView, ImageView close, ConstraintLayout createAnime, ShapeableImageView image, ConstraintLayout unlockPro) {
        this.rootView = rootView;
        this.close = close;
        this.createAnime = createAnime;
        this.image = image;
        this.unlockPro = unlockPro;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with no parent: the root is created without layout params from a parent
     * and is not attached anywhere.
     */
    public static BottomSheetRenderTypeSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BottomSheetRenderTypeSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView keeps the returned view as
        // the layout root rather than the parent. When attachToParent is true, parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.bottom_sheet_render_type_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetRenderTypeSelectionBinding bind(View rootView) {
        // Each lookup below sets id first, so the exception message can name the view that was not
        // found. The checks run in the order close, create_anime, image, unlock_pro, and only the
        // first missing one is reported.
        int id;
        id = R.id.close;
        ImageView close = ViewBindings.findChildViewById(rootView, id);
        if (close == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.create_anime;
        ConstraintLayout createAnime = ViewBindings.findChildViewById(rootView, id);
        if (createAnime == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.image;
        ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.unlock_pro;
        ConstraintLayout unlockPro = ViewBindings.findChildViewById(rootView, id);
        if (unlockPro == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new BottomSheetRenderTypeSelectionBinding((ConstraintLayout) rootView, close, createAnime, image, unlockPro);
    }
}
