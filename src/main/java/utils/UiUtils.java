/*
 * Static dp-to-pixel conversion for Java views that returns the unrounded float; util.dpToPx gives
 * the rounded Int.
 */
package utils;

import android.content.Context;

import com.google.android.gms.internal.ads.p00;

/**
 * Screen-size helpers for views.
 */
public final class UiUtils {
    private UiUtils() {
    }

    /** dp in pixels on this context's display, e.g. 2dp is 6px at density 3 (p00.f). */
    public static float dpToPx(int dp, Context context) {
        return p00.f(dp, context);
    }
}
