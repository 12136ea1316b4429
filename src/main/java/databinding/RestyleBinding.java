/*
 * Holds the restyle screen's views. The class has no inflate or bind of its own, so it is built
 * only by direct construction from views the caller has already found. btnSave and rvEffects alias
 * tvSave and rvStyles, and getRoot returns root.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.otaliastudios.zoom.ZoomImageView;

/**
 * View binding of activity_restyle, made by RestyleActivity.onCreate once every view is found.
 */
public final class RestyleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final LinearLayout blockView;
    @NonNull
    public final ImageButton btnCompare;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final EpoxyRecyclerView rvStyles;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final ZoomImageView vSnapPad;
    /** The state collector's names for the save button and the style strip. */
    @NonNull
    public final TextView btnSave;
    @NonNull
    public final EpoxyRecyclerView rvEffects;

    public RestyleBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout blockView,
            @NonNull ImageButton btnCompare, @NonNull ImageView imgBack, @NonNull EpoxyRecyclerView rvStyles,
            @NonNull TextView tvSave, @NonNull ZoomImageView vSnapPad) {
        this.root = root;
        this.blockView = blockView;
        this.btnCompare = btnCompare;
        this.imgBack = imgBack;
        this.rvStyles = rvStyles;
        this.tvSave = tvSave;
        this.vSnapPad = vSnapPad;
        this.btnSave = tvSave;
        this.rvEffects = rvStyles;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
