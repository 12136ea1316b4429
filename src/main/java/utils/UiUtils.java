package utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Screen-size helpers for views.
 */
public final class UiUtils {
    private UiUtils() {
    }

    /** dp in pixels on this context's display, e.g. 2dp is 6px at density 3. */
    public static float dpToPx(int dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
