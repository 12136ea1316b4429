/*
 * Pairs the frame a merge layout was inflated into with the category label found in it; the caller
 * does the lookup and passes both views, because the class has no bind method.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of category_item_view (a merge layout), whose root is the CategoryItemView it is
 * inflated into.
 */
public final class CategoryItemViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    /** The R.id.name text of the category. */
    @NonNull
    public final TextView categoryText;

    public CategoryItemViewBinding(@NonNull FrameLayout root, @NonNull TextView categoryText) {
        this.root = root;
        this.categoryText = categoryText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
