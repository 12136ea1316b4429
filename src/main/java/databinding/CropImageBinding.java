/*
 * Holds the views of the crop screen: the back button, title and toolbar, the cropping view, the
 * bottom layout, the shape list and the done button. inflate builds the layout and passes it to
 * bind, which verifies all seven children in order before the constructor stores them. The root
 * ConstraintLayout stays private and is reached through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.canhub.cropper.CropImageView;
import com.google.android.material.button.MaterialButton;

import ixvelio.app.remove.R;

/** View binding of layout/fragment_crop (the crop step of background removal). */
public final class CropImageBinding implements ViewBinding {
    /**
     * This field is private, unlike the other views, so callers get the root only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final ImageButton back;
    public final ConstraintLayout bottomLayout;
    public final CropImageView cropImageView;
    public final MaterialButton done;
    public final EpoxyRecyclerView rvShapes;
    public final TextView title;
    public final Toolbar toolbar;

    public CropImageBinding(ConstraintLayout rootView, ImageButton back, ConstraintLayout bottomLayout,
            CropImageView cropImageView, MaterialButton done, EpoxyRecyclerView rvShapes, TextView title,
            Toolbar toolbar) {
        this.rootView = rootView;
        this.back = back;
        this.bottomLayout = bottomLayout;
        this.cropImageView = cropImageView;
        this.done = done;
        this.rvShapes = rvShapes;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * This is the only inflate overload, so callers always pass a parent argument. It may be null
     * only when attachToParent is false, because otherwise addView is called on it.
     */
    public static CropImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_crop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CropImageBinding bind(View rootView) {
        // There are seven nested lookups, and each sets id first. When any one returns null,
        // control drops straight to the throw with id still pointing at it. For example, a layout
        // without rv_shapes reports rv_shapes, and title and toolbar are never searched.
        int id = R.id.back;
        ImageButton back = ViewBindings.findChildViewById(rootView, id);
        if (back != null) {
            id = R.id.bottom_layout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout != null) {
                id = R.id.crop_image_view;
                CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
                if (cropImageView != null) {
                    id = R.id.done;
                    MaterialButton done = ViewBindings.findChildViewById(rootView, id);
                    if (done != null) {
                        id = R.id.rv_shapes;
                        EpoxyRecyclerView rvShapes = ViewBindings.findChildViewById(rootView, id);
                        if (rvShapes != null) {
                            id = R.id.title;
                            TextView title = ViewBindings.findChildViewById(rootView, id);
                            if (title != null) {
                                id = R.id.toolbar;
                                Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                if (toolbar != null) {
                                    // All seven views exist at this point; the root is cast to
                                    // ConstraintLayout without a check.
                                    return new CropImageBinding((ConstraintLayout) rootView, back, bottomLayout,
                                            cropImageView, done, rvShapes, title, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id back into its resource name so the message is
        // readable.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
