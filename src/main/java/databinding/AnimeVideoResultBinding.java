/*
 * Looks up the player, the image and the view behind it inside a root inflated elsewhere, and
 * keeps them in final fields. The constructor is private, so bind is the only way to get an
 * instance, and it attaches nothing to any parent.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

/**
 * View binding of fragment_anime_video_result, the video tab of the anime and restoration result
 * screens: the player, and the result image shown over it until the video plays.
 */
public final class AnimeVideoResultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final View thumbnailBackground;

    private AnimeVideoResultBinding(@NonNull ConstraintLayout root, @NonNull PlayerView playerView,
            @NonNull ImageView thumbnail, @NonNull View thumbnailBackground) {
        this.root = root;
        this.playerView = playerView;
        this.thumbnail = thumbnail;
        this.thumbnailBackground = thumbnailBackground;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AnimeVideoResultBinding bind(@NonNull View rootView) {
        // id is set again before each lookup, so when a lookup fails and control falls out of the
        // nested ifs, id still holds the view that was missing. If thumbnail is absent, for
        // example, the message names thumbnail and thumbnailBackground is never searched.
        int id = R.id.playerView;
        PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
        if (playerView != null) {
            id = R.id.thumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail != null) {
                id = R.id.thumbnailBackground;
                View thumbnailBackground = ViewBindings.findChildViewById(rootView, id);
                if (thumbnailBackground != null) {
                    // The root is cast without a check, so a rootView that is not a
                    // ConstraintLayout throws ClassCastException even after all three views were
                    // found.
                    return new AnimeVideoResultBinding((ConstraintLayout) rootView, playerView, thumbnail,
                            thumbnailBackground);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
