/*
 * Click handler for the profile photo screen's back button: it finishes the activity and logs a
 * back-click analytics event.
 */
package ixvelio.app.remove.screen.profilephoto;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import jc.AnalyticsHub;

import kotlin.Unit;

public final class BackClickHandler extends Lambda implements Function1 {
    public final ProfilePhotoActivity activity;

    public BackClickHandler(
            final ProfilePhotoActivity activity
    ) {
        super(1);
        this.activity = activity;
    }


    @Override
    public final Object invoke(Object value) {
        return invoke( (View) value);
    }

    public final Unit invoke(final View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // finish() only schedules the activity's close, so the analytics event below is still
        // logged in this same call.
        activity.finish();
        final Bundle params = new Bundle();
        AnalyticsHub.getInstance().logEvent("PROFILE_PHOTO_CLICK_BACK", params);
        return Unit.INSTANCE;
    }
}
