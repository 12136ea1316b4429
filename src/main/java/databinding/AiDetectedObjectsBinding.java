/*
 * Binds the detected-objects panel, a merge layout whose views become direct children of the
 * container they are inflated into. inflate adds them to the given parent and binds against that
 * parent, so the parent itself serves as the root. bind checks five children in turn and throws a
 * NullPointerException at the first missing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;

import ixvelio.app.remove.R;

/**
 * Views of the detected-objects panel (layout ai_detected_object_layout, merged into the view).
 */
public final class AiDetectedObjectsBinding implements ViewBinding {
    /**
     * Private, unlike the other fields, so callers reach the container only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final FrameLayout loading;
    public final RecyclerView rcvObjects;
    public final TextView selectAll;
    public final TabLayout tabLayout;
    public final LinearLayout noObjects;

    public AiDetectedObjectsBinding(ConstraintLayout rootView, FrameLayout loading, RecyclerView rcvObjects, TextView selectAll, TabLayout tabLayout, LinearLayout noObjects) {
        this.rootView = rootView;
        this.loading = loading;
        this.rcvObjects = rcvObjects;
        this.selectAll = selectAll;
        this.tabLayout = tabLayout;
        this.noObjects = noObjects;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The layout is a merge: it is inflated into parent, which becomes the root. */
    public static AiDetectedObjectsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The two-argument inflate attaches to parent when parent is non-null, which a merge
        // layout needs. With a null parent, inflating a merge layout throws an InflateException.
        inflater.inflate(R.layout.ai_detected_object_layout, parent);
        // Because bind runs against parent, the lookups also search any views the parent already
        // held, and the cast in bind needs parent to be a ConstraintLayout.
        return bind(parent);
    }

    public static AiDetectedObjectsBinding bind(View rootView) {
        int id;
        id = R.id.loading;
        // Each check throws at once instead of breaking to a shared throw; either way, the first
        // missing ID is the one named.
        FrameLayout loading = ViewBindings.findChildViewById(rootView, id);
        if (loading == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.rcvObjects;
        RecyclerView rcvObjects = ViewBindings.findChildViewById(rootView, id);
        if (rcvObjects == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Some IDs differ from their field names: select_all gives selectAll, tab_layout gives
        // tabLayout, and vNoObjects gives noObjects.
        id = R.id.select_all;
        TextView selectAll = ViewBindings.findChildViewById(rootView, id);
        if (selectAll == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.tab_layout;
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.vNoObjects;
        LinearLayout noObjects = ViewBindings.findChildViewById(rootView, id);
        if (noObjects == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Example: inflating into a FrameLayout with all five views present still fails here with
        // a ClassCastException, since rootView is cast to ConstraintLayout.
        return new AiDetectedObjectsBinding((ConstraintLayout) rootView, loading, rcvObjects, selectAll, tabLayout, noObjects);
    }
}
