/*
 * Binds the magic fill message. inflate builds the layout and optionally adds it to parent, and
 * bind fetches the close icon and then the message text, throwing on the first that is absent.
 * Only those two children are held; the root view itself is not stored.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

/**
 * The magic fill message under the canvas (layout magic_fill_message_layout).
 */
public final class MagicFillMessageBinding {
    public final ImageView closeMessage;
    public final TextView magicFillMessage;

    public MagicFillMessageBinding(ImageView closeMessage, TextView magicFillMessage) {
        this.closeMessage = closeMessage;
        this.magicFillMessage = magicFillMessage;
    }

    public static MagicFillMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MagicFillMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding afterwards keeps the layout params
        // derived from parent either way.
        View root = inflater.inflate(R.layout.magic_fill_message_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MagicFillMessageBinding bind(View rootView) {
        int id;
        id = R.id.close_message;
        ImageView closeMessage = ViewBindings.findChildViewById(rootView, id);
        if (closeMessage == null) {
            // A missing close icon throws before the message text is searched, so the exception
            // names only the first absent view.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.magic_fill_message;
        TextView magicFillMessage = ViewBindings.findChildViewById(rootView, id);
        if (magicFillMessage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new MagicFillMessageBinding(closeMessage, magicFillMessage);
    }
}
