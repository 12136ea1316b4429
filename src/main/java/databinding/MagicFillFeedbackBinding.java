/*
 * Binds the magic fill rating bar. inflate builds the layout and optionally attaches it, then bind
 * looks up the bad, close and good icons in that order. Each lookup throws at once if its view is
 * absent, so a returned binding always has all three. The holder keeps no reference to the root
 * view and is not a ViewBinding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

/**
 * The good/bad rating of a magic fill (layout magic_fill_feedback_layout).
 */
public final class MagicFillFeedbackBinding {
    public final ImageView bad;
    public final ImageView closeMessage;
    public final ImageView good;

    public MagicFillFeedbackBinding(ImageView bad, ImageView closeMessage, ImageView good) {
        this.bad = bad;
        this.closeMessage = closeMessage;
        this.good = good;
    }

    public static MagicFillFeedbackBinding inflate(LayoutInflater inflater) {
        // With no parent, the new tree stays detached, and because the binding keeps no root, only
        // its three icons are reachable from the result.
        return inflate(inflater, null, false);
    }

    public static MagicFillFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.magic_fill_feedback_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MagicFillFeedbackBinding bind(View rootView) {
        // id is set before each lookup so that the message names the view that failed.
        int id;
        id = R.id.bad;
        ImageView bad = ViewBindings.findChildViewById(rootView, id);
        if (bad == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.close_message;
        ImageView closeMessage = ViewBindings.findChildViewById(rootView, id);
        if (closeMessage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.good;
        ImageView good = ViewBindings.findChildViewById(rootView, id);
        if (good == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new MagicFillFeedbackBinding(bad, closeMessage, good);
    }
}
