/*
 * Binds the enhance-image announcement dialog layout and keeps its close and primary buttons; the
 * root must be a ConstraintLayout. bind checks more ids than it stores, so the layout must still
 * contain every checked view even though only two children are kept.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

/**
 * View binding for enhance_image_announcement_dialog.xml.
 */
public final class UndoRedoController implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton ibClose;
    public final AppCompatButton vPrimary;

    public UndoRedoController(ConstraintLayout root, ImageButton ibClose, AppCompatButton vPrimary) {
        this.root = root;
        this.ibClose = ibClose;
        this.vPrimary = vPrimary;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static UndoRedoController inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UndoRedoController inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout's root, which bind
        // needs. attachToParent then adds the root to parent and requires parent to be non-null.
        View root = inflater.inflate(R.layout.enhance_image_announcement_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view missing from the layout. */
    public static UndoRedoController bind(View rootView) {
        int id;
        // One labelled block stands in for a separate throw after each lookup. Each failed lookup
        // breaks out with id still holding the id that failed. For example, if ivThumb is absent,
        // ibClose, ivAfter and ivBefore pass, the break leaves id as R.id.ivThumb, and the message
        // names that resource.
        missingId:
        {
            id = R.id.ibClose;
            ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
            if (ibClose == null) {
                break missingId;
            }
            id = R.id.ivAfter;
            // ivAfter through tvMessage are checked for presence but not stored, so code that
            // needs them must look them up itself.
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.ivBefore;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.ivThumb;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.layoutImage;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.tvMessage;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.vPrimary;
            AppCompatButton vPrimary = ViewBindings.findChildViewById(rootView, id);
            if (vPrimary == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded; the cast requires the root to be a
            // ConstraintLayout.
            return new UndoRedoController((ConstraintLayout) rootView, ibClose, vPrimary);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
