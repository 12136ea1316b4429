/*
 * Holds the anime result fragment's compare, redo and undo buttons and its zoomable image. The
 * constructor takes those four views and finds the root from the image rather than being given it.
 */
package databinding;

import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.otaliastudios.zoom.ZoomImageView;

/**
 * View binding of fragment_anime_image_result, made by AnimeImageResultFragment.onCreateView.
 */
public final class FragmentAnimeImageResultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageButton btnCompare;
    @NonNull
    public final ImageButton btnRedo;
    @NonNull
    public final ImageButton btnUndo;
    @NonNull
    public final ZoomImageView vSnapPad;

    /** The root is the layout holding the four views (vSnapPad's parent). */
    public FragmentAnimeImageResultBinding(@NonNull ImageButton btnCompare, @NonNull ImageButton btnRedo,
            @NonNull ImageButton btnUndo, @NonNull ZoomImageView vSnapPad) {
        // vSnapPad must already sit directly in a ConstraintLayout, or this cast throws
        // ClassCastException. The root is fixed here and is not updated if the view is moved
        // later.
        this.root = (ConstraintLayout) vSnapPad.getParent();
        this.btnCompare = btnCompare;
        this.btnRedo = btnRedo;
        this.btnUndo = btnUndo;
        this.vSnapPad = vSnapPad;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
