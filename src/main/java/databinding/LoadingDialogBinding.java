/*
 * Binds the loading dialog. inflate creates the tree and optionally attaches it, and bind finds
 * the message text and the spinner or throws, naming the first one absent. The message view is
 * exposed under two field names that point to one object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

/**
 * View binding for loading_dialog.xml.
 */
public final class LoadingDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView vContent;
    /** vContent, under the name the message loop reads it by. */
    public final TextView messageText;
    public final ImageView vSpinner;

    public LoadingDialogBinding(ConstraintLayout rootView, TextView vContent, ImageView vSpinner) {
        this.rootView = rootView;
        this.vContent = vContent;
        // Both fields get the same reference, so setting text through either one changes the same
        // view.
        this.messageText = vContent;
        this.vSpinner = vSpinner;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LoadingDialogBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is never attached.
        return inflate(inflater, null, false);
    }

    public static LoadingDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.loading_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view missing from the layout. */
    public static LoadingDialogBinding bind(View rootView) {
        int id;
        // Each null lookup breaks out with id still set to that lookup's id. For example, a
        // missing spinner leaves id at R.id.vSpinner.
        missingId:
        {
            id = R.id.vContent;
            TextView vContent = ViewBindings.findChildViewById(rootView, id);
            if (vContent == null) {
                break missingId;
            }
            id = R.id.vSpinner;
            ImageView vSpinner = ViewBindings.findChildViewById(rootView, id);
            if (vSpinner == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout for this cast to hold.
            return new LoadingDialogBinding((ConstraintLayout) rootView, vContent, vSpinner);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
