/*
 * Binds the ratio item layout. inflate builds the view tree without attaching it, attaches it only
 * on request, and then calls bind. bind looks up the icon, its frame and the title text and wraps
 * them together with the root. The root itself serves as the container, so there is no separate
 * root field, and getRoot returns that same ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

/**
 * View binding of layout/ratio_item_view: the root is the container, the title view is the
 * label.
 */
public final class RatioItemViewBinding implements ViewBinding {
    public final AppCompatImageView icon;
    public final FrameLayout iconLayout;
    public final ConstraintLayout container;
    public final TextView label;

    public RatioItemViewBinding(AppCompatImageView icon, FrameLayout iconLayout, ConstraintLayout container, TextView label) {
        this.icon = icon;
        this.iconLayout = iconLayout;
        this.container = container;
        this.label = label;
    }

    @Override
    public ConstraintLayout getRoot() {
        return container;
    }

    /**
     * Inflating with attach set to false still lets parent supply the root's layout params;
     * addView then attaches the root only when asked. parent must be non-null when attachToParent
     * is true.
     */
    public static RatioItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ratio_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks views up in the order icon, icon_layout, title. id always holds the ID of the lookup
     * just made, so the exception names the first view that is missing. The root must be a
     * ConstraintLayout or the cast throws.
     */
    public static RatioItemViewBinding bind(View rootView) {
        int id = R.id.icon;
        AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.icon_layout;
            FrameLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
            if (iconLayout != null) {
                id = R.id.title;
                TextView label = ViewBindings.findChildViewById(rootView, id);
                if (label != null) {
                    return new RatioItemViewBinding(icon, iconLayout, (ConstraintLayout) rootView, label);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
