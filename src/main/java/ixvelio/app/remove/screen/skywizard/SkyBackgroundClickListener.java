/*
 * Handles a tap on a sky background, matching the background's url against selectedItemId in the
 * view model's UI state. Tapping the background already selected toggles the filter layout and
 * logs an activation event without changing state. Tapping another background makes it the
 * selection, pushes it onto the undo stack and logs its name.
 */
package ixvelio.app.remove.screen.skywizard;

import android.os.Bundle;

import analytics.AnalyticsHub;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.remove.data.PhotoBackground;

import androidx.core.os.BundleKt;

public final class SkyBackgroundClickListener implements SkyBackgroundSelectionController.Callbacks {

    public final SkyWizardActivity activity;

    public SkyBackgroundClickListener(SkyWizardActivity skyWizardActivity) {
        this.activity = skyWizardActivity;
    }

    @Override
    public final void onSelected(PhotoBackground photoBackground) {
        String url = photoBackground.getUrl();
        SkyWizardActivity skyWizardActivity = this.activity;
        // Intrinsics.areEqual treats two nulls as equal, so a background with a null url counts as
        // selected when nothing is selected.
        if (Intrinsics.areEqual(url, ((SkyWizardUiModel) skyWizardActivity.getViewModel().uiState.getValue()).selectedItemId)) {
            skyWizardActivity.toggleFilterLayout();
            AnalyticsHub.getInstance().tracker.logEvent(null, "SKY_EDITOR_CLICK_ACTIVATED_EFFECT", new Bundle(), false);
            return;
        }
        SkyWizardViewModel viewModel = skyWizardActivity.getViewModel();
        String selectedUrl = photoBackground.getUrl();
        MutableStateFlow uiState = viewModel.uiState;
        Object value;
        // Mask 4079 keeps every field except bit 16, so only selectedItemId takes the new url.
        do {
            value = uiState.getValue();
        } while (!uiState.compareAndSet(value, SkyWizardUiModel.copy$default((SkyWizardUiModel) value, null, null, null, 0, selectedUrl, 0.0f, 0.0f, null, null, null, false, false, 4079)));
        // A new pick starts a new history branch: it goes onto the undo stack and any redo entries
        // are dropped.
        viewModel.undoHistory.push(selectedUrl);
        viewModel.redoHistory.clear();
        String name = photoBackground.getName();
        // A missing name is logged as an empty string.
        String effectName = name == null ? "" : name;
        Bundle b = BundleKt.bundleOf(new Pair<>("effect_name", effectName));
        AnalyticsHub.getInstance().tracker.logEvent(null, "SKY_EDITOR_CLICK_EFFECT", b, false);
    }
}
