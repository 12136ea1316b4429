/*
 * Logs a sky-setting event each time the user starts dragging the sky slider; releasing the slider
 * logs nothing, and the slider's value is not read.
 */
package ixvelio.app.remove.screen.skywizard;

import android.os.Bundle;

import analytics.AnalyticsHub;

import com.google.android.material.slider.Slider;

public final class SkySettingSkyTrackingListener implements Slider.OnSliderTouchListener {

    @Override
    public final void onStartTrackingTouch(Slider obj) {
        Bundle bundle = new Bundle();
        AnalyticsHub.getInstance().tracker.logEvent(null, "SKY_EDITOR_EFFECT_SETTING_CLICK_SKY", bundle, false);
    }

    @Override
    public final void onStopTrackingTouch(Slider obj) {
    }
}
