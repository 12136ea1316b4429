/*
 * Binds the restoration result screen. inflate builds the layout with no parent and passes it to
 * bind, which looks up nine children from one ID table and then casts each to its field type. The
 * share row is not a plain view but a nested LayoutAnimeResultShareBinding built from the view
 * found under R.id.layoutShare. If any ID is missing, construction stops with a
 * NullPointerException naming it, so a returned binding has every field set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;
import xk.LayoutAnimeResultShareBinding;

/**
 * View binding of activity_restoration: header with save, the result container
 * (R.id.media_container), the image and video tabs, the share row and the block view with retry.
 */
public final class ActivityRestorationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final FrameLayout blockView;
    @NonNull
    public final TextView btnRetry;
    @NonNull
    public final TextView btnSave;
    @NonNull
    public final TextView imageOnly;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final LinearLayout layoutResultModels;
    @NonNull
    public final LayoutAnimeResultShareBinding layoutShare;
    @NonNull
    public final FrameLayout mediaContainer;
    @NonNull
    public final TextView videoEffect;

    private ActivityRestorationBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout blockView,
            @NonNull TextView btnRetry, @NonNull TextView btnSave, @NonNull TextView imageOnly,
            @NonNull ImageView imgBack, @NonNull LinearLayout layoutResultModels,
            @NonNull LayoutAnimeResultShareBinding layoutShare, @NonNull FrameLayout mediaContainer,
            @NonNull TextView videoEffect) {
        this.root = root;
        this.blockView = blockView;
        this.btnRetry = btnRetry;
        this.btnSave = btnSave;
        this.imageOnly = imageOnly;
        this.imgBack = imgBack;
        this.layoutResultModels = layoutResultModels;
        this.layoutShare = layoutShare;
        this.mediaContainer = mediaContainer;
        this.videoEffect = videoEffect;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityRestorationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and is never
        // attached here.
        return bind(inflater.inflate(R.layout.activity_restoration, null, false));
    }

    @NonNull
    public static ActivityRestorationBinding bind(@NonNull View rootView) {
        // The order of this array is the contract for the constructor call below, because the
        // casts read views by position: index 6 must stay layoutShare and index 7 media_container.
        // Adding a view means inserting its ID and shifting every later index.
        int[] ids = {R.id.blockView, R.id.btnRetry, R.id.btnSave, R.id.imageOnly, R.id.imgBack,
                R.id.layoutResultModels, R.id.layoutShare, R.id.media_container, R.id.videoEffect};
        View[] views = new View[ids.length];
        // The loop stops at the first null, so only that ID is reported. Example: if R.id.imgBack
        // at index 4 is absent, the message names imgBack, and indices 5 to 8 are never looked up.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // A view whose type differs from its cast raises a ClassCastException here, after all the
        // lookups have succeeded.
        return new ActivityRestorationBinding((ConstraintLayout) rootView, (FrameLayout) views[0],
                (TextView) views[1], (TextView) views[2], (TextView) views[3], (ImageView) views[4],
                (LinearLayout) views[5], LayoutAnimeResultShareBinding.bind(views[6]),
                (FrameLayout) views[7], (TextView) views[8]);
    }
}
