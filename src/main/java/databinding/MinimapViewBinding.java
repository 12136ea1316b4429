/*
 * Binds the magnifier. The merge layout is inflated into parent, which becomes the root, and bind
 * finds the magnifier view and then its card, throwing on the first that is missing. The root is
 * cast to FrameLayout, so the parent given to inflate or bind must be one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.MagnifierView;

/**
 * The magnifier card (layout minimap_view, merged into the mini map view).
 */
public final class MinimapViewBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final MagnifierView magnifierView;
    public final CardView magnifierCardView;

    public MinimapViewBinding(FrameLayout rootView, MagnifierView magnifierView, CardView magnifierCardView) {
        this.rootView = rootView;
        this.magnifierView = magnifierView;
        this.magnifierCardView = magnifierCardView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /** The layout is a merge: it is inflated into parent, which becomes the root. */
    public static MinimapViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.minimap_view, parent);
        // bind runs on parent rather than on an inflated root, because a merge layout adds its
        // children to parent and has no element of its own.
        return bind(parent);
    }

    public static MinimapViewBinding bind(View rootView) {
        int id;
        id = R.id.magnifierView;
        MagnifierView magnifierView = ViewBindings.findChildViewById(rootView, id);
        if (magnifierView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Searched only after the magnifier view was found, so a layout lacking both reports
        // magnifierView.
        id = R.id.magnifierCardView;
        CardView magnifierCardView = ViewBindings.findChildViewById(rootView, id);
        if (magnifierCardView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new MinimapViewBinding((FrameLayout) rootView, magnifierView, magnifierCardView);
    }
}
