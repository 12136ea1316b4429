/*
 * Holds the views of the profile photo screen: the back button, the save and share buttons, the
 * photo card and image, the retry frame and button, and the colour and size lists. Instances are
 * made only through the public constructor, which stores its arguments without checking them.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * View binding of layout/activity_profile_photo (the profile photo screen); the screen's
 * profilePhotoBinding() looks the views up and builds it.
 */
public final class ActivityProfilePhotoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView btnRetry;
    @NonNull
    public final LinearLayout btnSave;
    @NonNull
    public final LinearLayout btnShare;
    @NonNull
    public final CardView imBackground;
    @NonNull
    public final ImageView imProfile;
    @NonNull
    public final FrameLayout retryLayout;
    @NonNull
    public final EpoxyRecyclerView rvColor;
    @NonNull
    public final EpoxyRecyclerView rvSize;
    /** imBackground and imProfile, under the names the screen's Java handlers read. */
    @NonNull
    public final CardView photoCard;
    @NonNull
    public final ImageView photoImage;

    public ActivityProfilePhotoBinding(@NonNull ConstraintLayout root, @NonNull ImageView back,
            @NonNull TextView btnRetry, @NonNull LinearLayout btnSave, @NonNull LinearLayout btnShare,
            @NonNull CardView imBackground, @NonNull ImageView imProfile, @NonNull FrameLayout retryLayout,
            @NonNull EpoxyRecyclerView rvColor, @NonNull EpoxyRecyclerView rvSize) {
        this.root = root;
        this.back = back;
        this.btnRetry = btnRetry;
        this.btnSave = btnSave;
        this.btnShare = btnShare;
        this.imBackground = imBackground;
        this.imProfile = imProfile;
        this.retryLayout = retryLayout;
        this.rvColor = rvColor;
        this.rvSize = rvSize;
        this.photoCard = imBackground;
        this.photoImage = imProfile;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
