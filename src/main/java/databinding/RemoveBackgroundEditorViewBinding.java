/*
 * Binds the four image layers of the mask editor: blurred background, brush view, original image
 * and transparent background, all under a FrameLayout root. The binding is made either by inflate
 * or, through the editor layout binding, by bind on the first child of RemoveBackgroundEditorView.
 * The same class therefore serves both a fresh inflation and a tree that already exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.removebg.customview.BrushImageView;

/** View binding of layout/remove_background_editor_view, the layers inside RemoveBackgroundEditorView. */
public final class RemoveBackgroundEditorViewBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView blurBackground;
    public final BrushImageView brushImageView;
    public final ImageView imgOriginal;
    /** imgOriginal, under the name the compare button's listener uses. */
    public final ImageView originalImage;
    public final ImageView transparentBackground;

    public RemoveBackgroundEditorViewBinding(FrameLayout rootView, ImageView blurBackground, BrushImageView brushImageView,
            ImageView imgOriginal, ImageView transparentBackground) {
        this.rootView = rootView;
        this.blurBackground = blurBackground;
        this.brushImageView = brushImageView;
        this.imgOriginal = imgOriginal;
        // Assigned from the same argument as imgOriginal, so the two fields can never point at
        // different views.
        this.originalImage = imgOriginal;
        this.transparentBackground = transparentBackground;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true. With false, parent only supplies the
     * layout params.
     */
    public static RemoveBackgroundEditorViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.remove_background_editor_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order blur_background, brushImageView, imgOriginal,
     * transparent_background. The first null leaves the nest with id naming that view. Each search
     * covers only the root's descendants, so the root FrameLayout's own ID is never checked.
     */
    public static RemoveBackgroundEditorViewBinding bind(View rootView) {
        int id = R.id.blur_background;
        ImageView blurBackground = ViewBindings.findChildViewById(rootView, id);
        if (blurBackground != null) {
            id = R.id.brushImageView;
            BrushImageView brushImageView = ViewBindings.findChildViewById(rootView, id);
            if (brushImageView != null) {
                id = R.id.imgOriginal;
                ImageView imgOriginal = ViewBindings.findChildViewById(rootView, id);
                if (imgOriginal != null) {
                    id = R.id.transparent_background;
                    ImageView transparentBackground = ViewBindings.findChildViewById(rootView, id);
                    if (transparentBackground != null) {
                        return new RemoveBackgroundEditorViewBinding((FrameLayout) rootView, blurBackground,
                                brushImageView, imgOriginal, transparentBackground);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
