/*
 * Sets the status bar's colour and icon tone together so the icons stay readable against the new
 * colour.
 */
package common;

import android.app.Activity;
import android.view.Window;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Screen helpers Java code calls.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    /**
     * Tints the status bar with a colour resource; lightStatusBar asks for dark icons, for a light
     * colour behind them.
     */
    public static void applyStatusBarColor(Activity activity, @ColorRes int colorRes, boolean lightStatusBar) {
        Window window = activity.getWindow();
        // The colour resource is resolved through the activity's resources, so qualifiers such as
        // night mode apply.
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(lightStatusBar);
    }
}
