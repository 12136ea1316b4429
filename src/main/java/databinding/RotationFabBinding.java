/*
 * Binds the single icon of the rotating button. The layout's merge root inflates its children
 * straight into a given parent, and that parent then stands in as this binding's root.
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

/**
 * The icon of the rotating add button (layout rotation_floating_action_button, merged into the
 * view).
 */
public final class RotationFabBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView icon;

    public RotationFabBinding(FrameLayout rootView, ImageView icon) {
        this.rootView = rootView;
        this.icon = icon;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /** The layout is a merge: it is inflated into parent, which becomes the root. */
    public static RotationFabBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With a non-null parent and no attach flag, this call attaches the merged children to
        // parent. parent must be a FrameLayout, because bind casts it.
        inflater.inflate(R.layout.rotation_floating_action_button, parent);
        return bind(parent);
    }

    public static RotationFabBinding bind(View rootView) {
        int id;
        id = R.id.icon;
        // The icon is the only required view. If it is missing, the message names R.id.icon.
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new RotationFabBinding((FrameLayout) rootView, icon);
    }
}
