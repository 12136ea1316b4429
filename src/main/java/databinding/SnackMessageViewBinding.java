/*
 * Binds snack_message_view: inflate loads the layout and passes its root to bind. bind looks up
 * the icon, the message, the action button and the inner CardView in that order, and throws naming
 * the first one absent. The outer FrameLayout is the binding's root, and tsbRoot is a separate
 * card found inside it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

/**
 * View binding for snack_message_view.xml.
 */
public final class SnackMessageViewBinding implements ViewBinding {
    /**
     * Named rootView rather than root; getRoot returns this outer frame, not the tsbRoot card.
     */
    public final FrameLayout rootView;
    public final AppCompatImageView tsbIcon;
    public final TextView tsbMessage;
    public final AppCompatImageButton tsbPrimaryAction;
    public final CardView tsbRoot;

    public SnackMessageViewBinding(FrameLayout rootView, AppCompatImageView tsbIcon, TextView tsbMessage, AppCompatImageButton tsbPrimaryAction, CardView tsbRoot) {
        this.rootView = rootView;
        this.tsbIcon = tsbIcon;
        this.tsbMessage = tsbMessage;
        this.tsbPrimaryAction = tsbPrimaryAction;
        this.tsbRoot = tsbRoot;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the inflated view detached, with no parent to resolve its layout parameters.
     */
    public static SnackMessageViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SnackMessageViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // addView below needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.snack_message_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view missing from the layout. */
    public static SnackMessageViewBinding bind(View rootView) {
        int id;
        // An id that is not found breaks out of this labeled block with id naming it, skipping the
        // return.
        missingId:
        {
            id = R.id.tsbIcon;
            AppCompatImageView tsbIcon = ViewBindings.findChildViewById(rootView, id);
            if (tsbIcon == null) {
                break missingId;
            }
            id = R.id.tsbMessage;
            TextView tsbMessage = ViewBindings.findChildViewById(rootView, id);
            if (tsbMessage == null) {
                break missingId;
            }
            id = R.id.tsbPrimaryAction;
            AppCompatImageButton tsbPrimaryAction = ViewBindings.findChildViewById(rootView, id);
            if (tsbPrimaryAction == null) {
                break missingId;
            }
            id = R.id.tsbRoot;
            CardView tsbRoot = ViewBindings.findChildViewById(rootView, id);
            if (tsbRoot == null) {
                break missingId;
            }
            // rootView must be a FrameLayout or the cast throws ClassCastException.
            return new SnackMessageViewBinding((FrameLayout) rootView, tsbIcon, tsbMessage, tsbPrimaryAction, tsbRoot);
        }
        // Example: if tsbPrimaryAction is absent, id holds R.id.tsbPrimaryAction and its resource
        // name is appended to the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
