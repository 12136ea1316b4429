/*
 * Groups the item's five child views with its root. It has no lookup of its own, so the
 * constructor receives views already found and only stores them.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of layout/sky_background_item_view (one sky in the picker strip), inflated into
 * SkyBackgroundItemView, which is its root.
 */
public final class SkyBackgroundItemViewBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final ImageView filter;
    @NonNull
    public final ShapeableImageView imageView;
    @NonNull
    public final ImageView loading;
    @NonNull
    public final View selectedView;
    @NonNull
    public final TextView title;

    public SkyBackgroundItemViewBinding(@NonNull View root, @NonNull ImageView filter,
            @NonNull ShapeableImageView imageView, @NonNull ImageView loading, @NonNull View selectedView,
            @NonNull TextView title) {
        this.root = root;
        this.filter = filter;
        this.imageView = imageView;
        this.loading = loading;
        this.selectedView = selectedView;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
