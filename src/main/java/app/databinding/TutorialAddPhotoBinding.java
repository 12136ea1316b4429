/*
 * Binds the add-photo tutorial layout: inflate creates the view tree, and bind looks up its five
 * required children by id. bind returns a binding that holds those children together with the
 * root. A missing child stops binding with a NullPointerException naming the resource, so the
 * layout file and this class must keep the same ids.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.RotationFloatingActionButton;

/**
 * View binding for tutorial_add_photo, the home screen's add-photo tutorial (inflated from HomeBinding.tutorialStub).
 */
public final class TutorialAddPhotoBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * The field named button holds the view with id btnTutorialAction.
     */
    public final Button button;
    public final FrameLayout layoutHighlight;
    public final ImageView line;
    public final RotationFloatingActionButton tutorialAddPhoto;
    public final TextView tvGuideline;

    public TutorialAddPhotoBinding(ConstraintLayout root, Button button, FrameLayout layoutHighlight, ImageView line, RotationFloatingActionButton tutorialAddPhoto, TextView tvGuideline) {
        this.root = root;
        this.button = button;
        this.layoutHighlight = layoutHighlight;
        this.line = line;
        this.tutorialAddPhoto = tutorialAddPhoto;
        this.tvGuideline = tvGuideline;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static TutorialAddPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching still takes layout params from parent, and
        // bind receives the new root rather than the parent; parent must be non-null when
        // attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.tutorial_add_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TutorialAddPhotoBinding bind(View root) {
        int id;
        // The labeled block lets each failed lookup break out while id still holds the id that was
        // not found.
        missing: {
            id = R.id.btnTutorialAction;
            Button button = ViewBindings.findChildViewById(root, id);
            if (button == null) {
                break missing;
            }
            id = R.id.layoutHighlight;
            FrameLayout layoutHighlight = ViewBindings.findChildViewById(root, id);
            if (layoutHighlight == null) {
                break missing;
            }
            id = R.id.line;
            ImageView line = ViewBindings.findChildViewById(root, id);
            if (line == null) {
                break missing;
            }
            id = R.id.tutorialAddPhoto;
            RotationFloatingActionButton tutorialAddPhoto = ViewBindings.findChildViewById(root, id);
            if (tutorialAddPhoto == null) {
                break missing;
            }
            id = R.id.tvGuideline;
            TextView tvGuideline = ViewBindings.findChildViewById(root, id);
            if (tvGuideline == null) {
                break missing;
            }
            // root is cast to ConstraintLayout, so a root of another type throws
            // ClassCastException even when all children exist.
            return new TutorialAddPhotoBinding((ConstraintLayout) root, button, layoutHighlight, line, tutorialAddPhoto, tvGuideline);
        }
        // Example: if line is absent, id equals R.id.line and the message ends with that id's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
