/*
 * Handles a tap on the share control of the profile photo screen. It builds the current photo info
 * from the activity, and if there is none the tap does nothing. Otherwise it reuses the gallery
 * result when a saved entry holds the same info, or passes a RetryAction for this result to
 * downloadThenRun. In both cases it logs the chosen colour and size.
 */
package ixvelio.app.remove.screen.profilephoto;

import android.os.Bundle;
import android.view.View;

import analytics.AnalyticsHub;

import androidx.core.os.BundleKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Pair;
import kotlin.Unit;

import java.util.Set;

public final class ProfilePhotoShareClickListener extends Lambda implements Function1 {
    public final ProfilePhotoActivity activity;

    public ProfilePhotoShareClickListener(ProfilePhotoActivity activity) {
        super(1);

        this.activity = activity;
    }

    @Override
    public final Object invoke(Object view) {
        // Throws if the listener is invoked with a null view.
        Intrinsics.checkNotNullParameter((View) view, "it");

        ProfilePhotoViewModel.ProfilePhotoInfo result = ProfilePhotoActivity.buildResult(activity);
        if (result != null) {
            // The photo counts as saved when a saved gallery entry holds the same info.
            Set savedItems = activity.getViewModel().getSaveGalleryItems();
            boolean alreadySaved = false;
            for (Object saved : savedItems) {
                // The match uses equals, so a photo info holding the same values counts even when
                // it is a different object.
                if (Intrinsics.areEqual(((ProfilePhotoViewModel.SaveGalleryUiModel) saved).photoInfo, result)) {
                    alreadySaved = true;
                    break;
                }
            }

            if (alreadySaved) {
                activity.getViewModel().updateGalleryResult(result);
            } else {
                ProfilePhotoActivity.downloadThenRun(this.activity, new RetryAction(activity, result));
            }

            // Logging runs after either branch, with the hex string under "color" and the ratio
            // text under "size".
            final String ratio = result.ratio.getText();
            final String hex = result.colorHex;
            Pair<String, String> colorBundle = new Pair<>("color", hex);
            Pair<String, String> bundle2 = new Pair<>("size", ratio);
            Bundle bundle = BundleKt.bundleOf(colorBundle, bundle2);
            String str = "PROFILE_PHOTO_CLICK_SHARE_IMAGE";
            AnalyticsHub.getInstance().logEvent(str, bundle);
        }

        return Unit.INSTANCE;
    }
}
