/*
 * Holds typed references to the anime result screen's views; bind creates it once, and the views
 * are then read as plain fields. inflate builds the layout tree and passes its root to bind. bind
 * looks up each required child by id in a fixed order and stops at the first one not found,
 * throwing with that id's resource name. The share row is bound through its own binding class, so
 * a missing share option fails there. The root itself must be a ConstraintLayout, since bind casts
 * it.
 */
package xk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

/**
 * View binding of activity_anime_result: the header, the image and video tabs, the result
 * container (R.id.media_container), the share row and the block view with its retry button.
 */
public final class ActivityAnimeResultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    /**
     * Typed as a plain View because bind only checks that it exists; its class is never checked.
     */
    @NonNull
    public final View anchor;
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
    /**
     * A nested binding, not a view: LayoutAnimeResultShareBinding.bind built it from the included
     * share row, and its getRoot gives that row.
     */
    @NonNull
    public final LayoutAnimeResultShareBinding layoutAnimeResultShare;
    @NonNull
    public final LinearLayout layoutResultModels;
    @NonNull
    public final FrameLayout mediaContainer;
    @NonNull
    public final ImageView refresh;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView videoEffect;

    /**
     * Private, so instances come only from bind, which has already checked that none of the
     * arguments is null.
     */
    private ActivityAnimeResultBinding(@NonNull ConstraintLayout root, @NonNull View anchor,
            @NonNull FrameLayout blockView, @NonNull TextView btnRetry, @NonNull TextView btnSave,
            @NonNull TextView imageOnly, @NonNull ImageView imgBack,
            @NonNull LayoutAnimeResultShareBinding layoutAnimeResultShare,
            @NonNull LinearLayout layoutResultModels, @NonNull FrameLayout mediaContainer,
            @NonNull ImageView refresh, @NonNull TextView subtitle, @NonNull TextView videoEffect) {
        this.root = root;
        this.anchor = anchor;
        this.blockView = blockView;
        this.btnRetry = btnRetry;
        this.btnSave = btnSave;
        this.imageOnly = imageOnly;
        this.imgBack = imgBack;
        this.layoutAnimeResultShare = layoutAnimeResultShare;
        this.layoutResultModels = layoutResultModels;
        this.mediaContainer = mediaContainer;
        this.refresh = refresh;
        this.subtitle = subtitle;
        this.videoEffect = videoEffect;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityAnimeResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params from XML are not resolved against
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAnimeResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToParent false and then attached by hand. That way bind still
        // receives the layout root, not the parent it was added to.
        View root = inflater.inflate(R.layout.activity_anime_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAnimeResultBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so when one fails, the throw below names exactly
        // that view. The order of the checks decides which missing view is reported first.
        int id = R.id.anchor;
        View anchor = ViewBindings.findChildViewById(rootView, id);
        if (anchor != null) {
            id = R.id.blockView;
            FrameLayout blockView = ViewBindings.findChildViewById(rootView, id);
            if (blockView != null) {
                id = R.id.btnRetry;
                TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
                if (btnRetry != null) {
                    id = R.id.btnSave;
                    TextView btnSave = ViewBindings.findChildViewById(rootView, id);
                    if (btnSave != null) {
                        id = R.id.imageOnly;
                        TextView imageOnly = ViewBindings.findChildViewById(rootView, id);
                        if (imageOnly != null) {
                            id = R.id.imgBack;
                            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
                            if (imgBack != null) {
                                id = R.id.layoutAnimeResultShare;
                                // The share row is looked up as a plain View and then bound by its
                                // own class. If one of its options is missing, that binding throws
                                // its own error, and the remaining lookups here never run.
                                View share = ViewBindings.findChildViewById(rootView, id);
                                if (share != null) {
                                    LayoutAnimeResultShareBinding shareBinding = LayoutAnimeResultShareBinding.bind(share);
                                    id = R.id.layoutResultModels;
                                    LinearLayout layoutResultModels = ViewBindings.findChildViewById(rootView, id);
                                    if (layoutResultModels != null) {
                                        id = R.id.media_container;
                                        FrameLayout mediaContainer = ViewBindings.findChildViewById(rootView, id);
                                        if (mediaContainer != null) {
                                            id = R.id.refresh;
                                            ImageView refresh = ViewBindings.findChildViewById(rootView, id);
                                            if (refresh != null) {
                                                id = R.id.subtitle;
                                                TextView subtitle = ViewBindings.findChildViewById(rootView, id);
                                                if (subtitle != null) {
                                                    id = R.id.videoEffect;
                                                    TextView videoEffect = ViewBindings.findChildViewById(rootView, id);
                                                    if (videoEffect != null) {
                                                        // The cast assumes the layout root is a
                                                        // ConstraintLayout. Any other root type fails here
                                                        // with ClassCastException, not with the missing-view
                                                        // error.
                                                        return new ActivityAnimeResultBinding((ConstraintLayout) rootView,
                                                                anchor, blockView, btnRetry, btnSave, imageOnly, imgBack,
                                                                shareBinding, layoutResultModels, mediaContainer, refresh,
                                                                subtitle, videoEffect);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives the full type-qualified
        // name of that id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
