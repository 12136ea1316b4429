package ixvelio.app.remove.screen.skywizard;

import android.os.Bundle;

import analytics.AnalyticsHub;

import com.google.android.material.tabs.TabLayout;

import kotlin.Pair;

import kotlinx.coroutines.flow.MutableStateFlow;

import util.BundleUtils;

public final class SkyEffectCategoryTabListener implements TabLayout.d_2 {

    public final SkyWizardActivity activity;

    public SkyEffectCategoryTabListener(SkyWizardActivity skyWizardActivity) {
        this.activity = skyWizardActivity;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b(TabLayout.Tab tab) {
        // A null tab is ignored.
        if (tab != null) {
            Number number = tab.d;
            // A negative tab.d is skipped, so selectedTabIndex never receives a negative value
            // from here.
            if ((number.intValue() >= 0 ? 1 : 0) != 0) {
                int intValue = number.intValue();
                MutableStateFlow uiState = this.activity.getViewModel().uiState;
                Object value;
                // Mask 4087 clears only bit 8, so only selectedTabIndex changes.
                do {
                    value = uiState.getValue();
                } while (!uiState.compareAndSet(value, SkyWizardUiModel.copy$default((SkyWizardUiModel) value, null, null, null, intValue, null, 0.0f, 0.0f, null, null, null, false, false, 4087)));
                // String.valueOf turns a null tab.b into the text "null" rather than throwing.
                String valueOf = String.valueOf(tab.b);
                Bundle b = BundleUtils.bundleOf(new Pair<>("effect_category_name", valueOf));
                AnalyticsHub.getInstance().tracker.logEvent(null, "SKY_EDITOR_CLICK_EFFECT_CATEGORY", b, false);
            }
        }
    }

    @Override
    public final void c(TabLayout.Tab tab) {
    }
}
