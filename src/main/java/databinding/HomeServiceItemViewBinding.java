/*
 * Binds a merge layout holding a section title and a badge. inflate adds the layout's children
 * straight into parent, so parent itself becomes the binding's root, and bind then finds both text
 * views under it or throws.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

/**
 * View binding for home_service_item_view (a merge layout inflated into HomeServiceItemView): a
 * home section's title and its badge.
 */
public final class HomeServiceItemViewBinding implements ViewBinding {
    public final View root;
    public final TextView tvTitle;
    public final TextView tvBadge;

    public HomeServiceItemViewBinding(View root, TextView tvTitle, TextView tvBadge) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.tvBadge = tvBadge;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static HomeServiceItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The two-argument inflate attaches to a non-null parent; because this is a merge layout,
        // parent must not be null.
        inflater.inflate(R.layout.home_service_item_view, parent);
        return bind(parent);
    }

    public static HomeServiceItemViewBinding bind(View root) {
        int id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(root, id);
        // The nested checks leave id at the first id not found, so the exception below names that
        // view. For example, a missing badge reaches the throw with id set to R.id.tvBadge.
        if (tvTitle != null) {
            id = R.id.tvBadge;
            TextView tvBadge = ViewBindings.findChildViewById(root, id);
            if (tvBadge != null) {
                return new HomeServiceItemViewBinding(root, tvTitle, tvBadge);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
