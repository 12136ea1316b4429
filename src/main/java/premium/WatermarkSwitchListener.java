/*
 * Writes each switch change straight to the preference file. Mode 0 is Context.MODE_PRIVATE, and
 * apply commits in memory at once but writes to disk in the background without blocking the UI
 * thread.
 */
package premium;

import android.widget.CompoundButton;

import ixvelio.app.remove.IxveLioApplication;

/**
 * Saves the settings screen's watermark choice under "enable_watermark" in the "snap_edit"
 * preferences, where the screen reads it back on its next start.
 */
public final class WatermarkSwitchListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        IxveLioApplication.Companion.getInstance().getSharedPreferences("snap_edit", 0).edit()
                .putBoolean("enable_watermark", isChecked).apply();
    }
}
