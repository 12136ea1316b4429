/*
 * Applies a color picked in the palette to the photo card's background and logs which color was
 * chosen.
 */
package ixvelio.app.remove.screen.profilephoto;

import android.graphics.Color;
import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import jc.AnalyticsHub;

import kotlin.Pair;
import kotlin.Unit;

public final class ColorPickHandler extends Lambda implements Function1 {
    public final ProfilePhotoActivity activity;

    public ColorPickHandler(
            final ProfilePhotoActivity activity
    ) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        return invoke((String) value);
    }

    public final Unit invoke( final String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Color.parseColor takes strings such as #RRGGBB or #AARRGGBB, so #FFFFFF gives opaque
        // white; a string it cannot parse throws IllegalArgumentException before anything is
        // logged.
        activity.getBinding().photoCard.setCardBackgroundColor(Color.parseColor(it));
        Bundle params = BundleKt.bundleOf(
                new Pair<>("color", it)
        );
        AnalyticsHub.getInstance().logEvent("PROFILE_PHOTO_CLICK_COLOR", params);
        return Unit.INSTANCE;
    }
}
