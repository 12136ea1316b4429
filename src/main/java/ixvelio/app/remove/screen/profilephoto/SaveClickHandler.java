/*
 * Handles the save button: it builds the finished photo info from the screen, schedules the save
 * through downloadThenRun with a SaveImageAction, and logs the chosen color and size.
 */
package ixvelio.app.remove.screen.profilephoto;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import jc.AnalyticsHub;

import kotlin.Pair;
import kotlin.Unit;

public final class SaveClickHandler extends Lambda implements Function1 {
    public final ProfilePhotoActivity activity;

    public SaveClickHandler(
            final ProfilePhotoActivity activity
    ) {
        super(1);
        this.activity = activity;
    }


    @Override
    public final Object invoke(Object value) {
        return invoke((View) value);
    }

    public final Unit invoke(final View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ProfilePhotoViewModel.ProfilePhotoInfo result = ProfilePhotoActivity.buildResult(activity);
        // A null result makes the click do nothing, not even log.
        if (result != null) {
            // The save runs inside SaveImageAction when downloadThenRun invokes it, while the
            // event below is logged on the click itself, whatever happens to that save later.
            ProfilePhotoActivity.downloadThenRun(activity, new SaveImageAction(activity, result));
            String color = result.colorHex;
            String size = result.ratio.getText();
            final Bundle params = BundleKt.bundleOf(
                    new Pair<>("color", color),
                    new Pair<>("size",  size)
            );
            AnalyticsHub.getInstance().logEvent("PROFILE_PHOTO_CLICK_SAVE_IMAGE", params);
        }
        return Unit.INSTANCE;
    }
}
