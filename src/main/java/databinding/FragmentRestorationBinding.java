/*
 * Binds the restoration screen's image tab. inflate creates the layout, looks up its single
 * required child, the before/after slider, and wraps the root and the slider in one immutable
 * holder. There is no separate bind step, so the lookup only runs on a freshly inflated tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.BeforeAfterImageSlider;

/**
 * View binding of fragment_restoration, the image tab of the restoration screen.
 */
public final class FragmentRestorationBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final BeforeAfterImageSlider compareView;

    private FragmentRestorationBinding(@NonNull FrameLayout root, @NonNull BeforeAfterImageSlider compareView) {
        this.root = root;
        this.compareView = compareView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentRestorationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater build layout params from
        // parent without adding the view; the view is added by hand below only when asked.
        View root = inflater.inflate(R.layout.fragment_restoration, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        BeforeAfterImageSlider compareView = ViewBindings.findChildViewById(root, R.id.compareView);
        // A layout without compareView fails here with the resource name in the message, rather
        // than later at first use.
        if (compareView == null) {
            String missingId = root.getResources().getResourceName(R.id.compareView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new FragmentRestorationBinding((FrameLayout) root, compareView);
    }
}
