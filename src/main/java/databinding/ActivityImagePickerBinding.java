/*
 * Binds the image picker screen: the back button, title, toggle icon, banner frame, gallery list
 * and the album frame with its own list. inflate creates the tree unattached and hands it to bind.
 * bind looks up the eight children in declaration order and constructs the binding only once all
 * of them are found. The first missing view stops the search with a NullPointerException naming
 * its ID, so every field of a built binding is non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.remove.R;

/** View binding of layout/activity_image_picker (the image picker screen). */
public final class ActivityImagePickerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FrameLayout adView;
    @NonNull
    public final ImageButton ibBack;
    @NonNull
    public final ImageView ivToggle;
    @NonNull
    public final FrameLayout layoutAlbum;
    @NonNull
    public final LinearLayout layoutSelectedAlbum;
    /**
     * rvAlbum and rvGallery are two separate EpoxyRecyclerView instances under their own IDs, so
     * nothing set on one reaches the other through this binding.
     */
    @NonNull
    public final EpoxyRecyclerView rvAlbum;
    @NonNull
    public final EpoxyRecyclerView rvGallery;
    @NonNull
    public final TextView tvTitle;

    private ActivityImagePickerBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout adView,
            @NonNull ImageButton ibBack, @NonNull ImageView ivToggle, @NonNull FrameLayout layoutAlbum,
            @NonNull LinearLayout layoutSelectedAlbum, @NonNull EpoxyRecyclerView rvAlbum,
            @NonNull EpoxyRecyclerView rvGallery, @NonNull TextView tvTitle) {
        this.root = root;
        this.adView = adView;
        this.ibBack = ibBack;
        this.ivToggle = ivToggle;
        this.layoutAlbum = layoutAlbum;
        this.layoutSelectedAlbum = layoutSelectedAlbum;
        this.rvAlbum = rvAlbum;
        this.rvGallery = rvGallery;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the picker root itself and parent only supplies
        // layout params. addView attaches the root when attachToParent is true, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_image_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImagePickerBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so on failure it names the first view not found.
        // Example: if adView, ibBack and ivToggle are present but layoutAlbum is absent, the
        // search ends with id equal to R.id.layoutAlbum, and the later views are never looked up.
        int id = R.id.adView;
        FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
        if (adView != null) {
            id = R.id.ibBack;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack != null) {
                id = R.id.ivToggle;
                ImageView ivToggle = ViewBindings.findChildViewById(rootView, id);
                if (ivToggle != null) {
                    id = R.id.layoutAlbum;
                    FrameLayout layoutAlbum = ViewBindings.findChildViewById(rootView, id);
                    if (layoutAlbum != null) {
                        id = R.id.layoutSelectedAlbum;
                        LinearLayout layoutSelectedAlbum = ViewBindings.findChildViewById(rootView, id);
                        if (layoutSelectedAlbum != null) {
                            id = R.id.rvAlbum;
                            EpoxyRecyclerView rvAlbum = ViewBindings.findChildViewById(rootView, id);
                            if (rvAlbum != null) {
                                id = R.id.rvGallery;
                                EpoxyRecyclerView rvGallery = ViewBindings.findChildViewById(rootView, id);
                                if (rvGallery != null) {
                                    id = R.id.tvTitle;
                                    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                    if (tvTitle != null) {
                                        // Reached only when all eight lookups returned a view. The
                                        // root cast fails with a ClassCastException if the
                                        // layout's top element is not a ConstraintLayout.
                                        return new ActivityImagePickerBinding((ConstraintLayout) rootView, adView,
                                                ibBack, ivToggle, layoutAlbum, layoutSelectedAlbum, rvAlbum,
                                                rvGallery, tvTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolving the name needs the root's Resources, so the message carries the readable
        // resource name rather than the integer ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
