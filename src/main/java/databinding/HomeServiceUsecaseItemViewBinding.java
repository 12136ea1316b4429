/*
 * Binds the use-case tile. Its merge layout is inflated directly into parent, which then serves as
 * root, and bind looks up the pro icon, the picture and the title in that order, returning a
 * holder only when all three exist. The root is kept as a plain View, so no cast constrains the
 * parent's type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

/**
 * View binding for home_service_usecase_item_view (a merge layout inflated into
 * HomeServiceUseCaseItemView): the use-case picture, its title and the pro icon.
 */
public final class HomeServiceUsecaseItemViewBinding implements ViewBinding {
    public final View root;
    public final ImageView iconPro;
    public final ImageView imageView;
    public final TextView title;

    public HomeServiceUsecaseItemViewBinding(View root, ImageView iconPro, ImageView imageView, TextView title) {
        this.root = root;
        this.iconPro = iconPro;
        this.imageView = imageView;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static HomeServiceUsecaseItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The children are added to parent right away, and bind is then run on parent because the
        // merge layout has no root element of its own.
        inflater.inflate(R.layout.home_service_usecase_item_view, parent);
        return bind(parent);
    }

    public static HomeServiceUsecaseItemViewBinding bind(View root) {
        int id = R.id.icon_pro;
        ImageView iconPro = ViewBindings.findChildViewById(root, id);
        if (iconPro != null) {
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(root, id);
            if (imageView != null) {
                id = R.id.title;
                TextView title = ViewBindings.findChildViewById(root, id);
                if (title != null) {
                    return new HomeServiceUsecaseItemViewBinding(root, iconPro, imageView, title);
                }
            }
        }
        // Reached when any nested lookup failed; id still holds that lookup's id, for example
        // R.id.image_view if the picture was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
