/*
 * Builds a 20 ms one-shot vibration at the device's default amplitude (-1).
 */
package app.ui.util;

import android.os.VibrationEffect;

public final class Haptics {
    public static VibrationEffect oneShotVibration() {
        return VibrationEffect.createOneShot(20L, -1);
    }
}
