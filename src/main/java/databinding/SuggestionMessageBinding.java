/*
 * Inflates the suggestion banner and keeps only its close button: inflate loads the layout, and
 * bind finds close_message or throws naming it. The class does not implement ViewBinding and does
 * not store the inflated root. The binding alone therefore gives no way back to the banner view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

/**
 * The banner telling that objects to remove were found (layout suggestion_message_layout).
 */
public final class SuggestionMessageBinding {
    public final ImageView closeMessage;

    public SuggestionMessageBinding(ImageView closeMessage) {
        this.closeMessage = closeMessage;
    }

    public static SuggestionMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, since the root is attached by addView
     * afterwards.
     */
    public static SuggestionMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.suggestion_message_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SuggestionMessageBinding bind(View rootView) {
        int id;
        id = R.id.close_message;
        ImageView closeMessage = ViewBindings.findChildViewById(rootView, id);
        if (closeMessage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new SuggestionMessageBinding(closeMessage);
    }
}
