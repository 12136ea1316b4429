/*
 * Wraps a single TextView as a view binding for the tab_label layout: inflate builds the layout
 * and attaches it if asked, and bind wraps its root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import ixvelio.app.remove.R;

/**
 * A tab's text label with an optional start icon (layout tab_label). The tab views of the remove
 * editor know this binding by the name EditBackgroundViewModel.
 */
public final class EditBackgroundViewModel implements ViewBinding {
    private final TextView rootView;
    public final TextView label;

    public EditBackgroundViewModel(TextView rootView, TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static EditBackgroundViewModel inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EditBackgroundViewModel inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tab_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EditBackgroundViewModel bind(View rootView) {
        // No child lookup is done here. The root is cast to TextView and used as both rootView and
        // label, so the layout's root must itself be a TextView, or this throws
        // ClassCastException.
        return new EditBackgroundViewModel((TextView) rootView, (TextView) rootView);
    }
}
