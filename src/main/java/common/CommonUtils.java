package common;

import android.app.Activity;

import utils.StatusBarKt;

/** Java callers' name for tinting the status bar (ui.SystemBarColors). */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static void applyStatusBarColor(Activity activity, int colorRes, boolean isDark) {
        StatusBarKt.setStatusBarColor(activity, colorRes, isDark);
    }
}
