package ixvelio.app.remove.screen.skywizard;

import android.os.Bundle;

import analytics.AnalyticsHub;

import slider.SliderTouchListener;

public final class SkySettingSkyTrackingListener implements SliderTouchListener {

    @Override
    public final void onStartTrackingTouch(Object obj) {
        Bundle bundle = new Bundle();
        AnalyticsHub.getInstance().tracker.logEvent(null, "SKY_EDITOR_EFFECT_SETTING_CLICK_SKY", bundle, false);
    }

    @Override
    public final void onStopTrackingTouch(Object obj) {
    }
}
