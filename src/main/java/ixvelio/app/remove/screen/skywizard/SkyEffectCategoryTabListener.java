/*
 * Turns a tab selection in the sky effect category bar into a new selectedTabIndex in the view
 * model's UI state, then logs the tab's text as the category name. Reselecting or leaving a tab
 * does nothing, and a null tab is ignored.
 */
package ixvelio.app.remove.screen.skywizard;

import android.os.Bundle;

import analytics.AnalyticsHub;

import com.google.android.material.tabs.TabLayout;

import kotlin.Pair;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.core.os.BundleKt;

public final class SkyEffectCategoryTabListener implements TabLayout.OnTabSelectedListener {

    public final SkyWizardActivity activity;

    public SkyEffectCategoryTabListener(SkyWizardActivity skyWizardActivity) {
        this.activity = skyWizardActivity;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            // getPosition returns -1 for a tab not attached to a layout, which the check below
            // filters out.
            Number number = tab.getPosition();
            // A negative position is skipped, so selectedTabIndex never receives a negative value
            // from here.
            if ((number.intValue() >= 0 ? 1 : 0) != 0) {
                int intValue = number.intValue();
                MutableStateFlow uiState = this.activity.getViewModel().uiState;
                Object value;
                // Mask 4087 keeps every field except bit 8, so only selectedTabIndex changes;
                // selecting the third tab stores 2.
                do {
                    value = uiState.getValue();
                } while (!uiState.compareAndSet(value, SkyWizardUiModel.copy$default((SkyWizardUiModel) value, null, null, null, intValue, null, 0.0f, 0.0f, null, null, null, false, false, 4087)));
                // String.valueOf turns a null tab text into "null" rather than throwing.
                String valueOf = String.valueOf(tab.getText());
                Bundle b = BundleKt.bundleOf(new Pair<>("effect_category_name", valueOf));
                // Logged after the state update, once per selection.
                AnalyticsHub.getInstance().tracker.logEvent(null, "SKY_EDITOR_CLICK_EFFECT_CATEGORY", b, false);
            }
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
