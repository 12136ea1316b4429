package ixvelio.app.remove.screen.profilephoto;

import android.graphics.Color;
import android.os.Bundle;

import b2.BundleUtils;

import ci.Function1;

import di.Intrinsics;
import di.Lambda;

import jc.AnalyticsHub;

import qh.Pair;
import qh.Unit;

/**
 * Applies a picked colour to the photo card background and logs the choice.
 */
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
        // Color.parseColor throws IllegalArgumentException for an unrecognised string, for example
        // anything other than "#RRGGBB", "#AARRGGBB" or a known colour name. The analytics call
        // below is then skipped.
        activity.getBinding().photoCard.setCardBackgroundColor(Color.parseColor(it));
        Bundle params = BundleUtils.bundleOf(
                new Pair<>("color", it)
        );
        AnalyticsHub.getAnalytics().a.b(null, "PROFILE_PHOTO_CLICK_COLOR", params, false);
        return Unit.INSTANCE;
    }
}
