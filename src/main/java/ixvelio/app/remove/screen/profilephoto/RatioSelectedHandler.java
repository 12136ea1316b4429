/*
 * Reacts to a chosen photo size by resizing the photo layout to that ratio and logging the choice.
 */
package ixvelio.app.remove.screen.profilephoto;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import jc.AnalyticsHub;

import kotlin.Pair;
import kotlin.Unit;

import ixvelio.app.remove.data.ProfilePhotoConfig;

public final class RatioSelectedHandler extends Lambda implements Function1 {
    public final ProfilePhotoActivity activity;

    public RatioSelectedHandler(
            final ProfilePhotoActivity activity
    ) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        return invoke((ProfilePhotoConfig.ProfilePhotoRatio) value);
    }

    public final Unit invoke(final ProfilePhotoConfig.ProfilePhotoRatio it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The layout is applied before logging, so if applyPhotoLayout throws, no size event is
        // logged.
        ProfilePhotoActivity.applyPhotoLayout(activity, it);
        // The event's size parameter is the ratio's display text from getText, the same call the
        // save event uses for its size.
        String text = it.getText();
        final Bundle params = BundleKt.bundleOf(
                new Pair<>("size", text)
        );
        AnalyticsHub.getInstance().logEvent("PROFILE_PHOTO_CLICK_SIZE", params);
        return Unit.INSTANCE;
    }
}
