/*
 * Confirm action for the revert prompt: it empties the undo and redo stacks, resets the selection
 * and sky settings in the view model's UI state, then logs the revert.
 */
package ixvelio.app.remove.screen.skywizard;

import android.os.Bundle;

import analytics.AnalyticsHub;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class SkyRevertConfirmAction extends Lambda implements Function0 {

    public final SkyWizardActivity activity;

    public SkyRevertConfirmAction(SkyWizardActivity skyWizardActivity) {
        super(0);
        this.activity = skyWizardActivity;
    }

    @Override
    public final Object invoke() {
        SkyWizardViewModel viewModel = this.activity.getViewModel();
        viewModel.undoHistory.clear();
        viewModel.redoHistory.clear();
        // Reset the selection, sky alpha and average color
        MutableStateFlow uiState;
        Object value;
        // Mask 3919 clears bits 16, 32 and 128, so selectedItemId and averageColor become null and
        // skyAlpha returns to 100, its constructor default. averageColorAlpha keeps its current
        // value because its bit stays set, so the 0.0f passed for it is ignored.
        do {
            uiState = viewModel.uiState;
        } while (!uiState.compareAndSet(value = uiState.getValue(),
                SkyWizardUiModel.copy$default((SkyWizardUiModel) value, null, null, null, 0, null, 100.0f, 0.0f, null, null, null, false, false, 3919)));
        AnalyticsHub.getInstance().tracker.logEvent(null, "SKY_EDITOR_REVERT_CLICK_REVERT", new Bundle(), false);
        return Unit.INSTANCE;
    }
}
