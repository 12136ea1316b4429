/*
 * Pushes sky-alpha slider changes into the view model's shared UI state, writing only when the new
 * value differs from the stored skyAlpha. The compare-and-set loop rereads the state on each try,
 * so a concurrent change to another field is kept.
 */
package ixvelio.app.remove.screen.skywizard;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.google.android.material.slider.Slider;

public final class SkyAlphaSliderListener implements Slider.OnChangeListener {

    public final SkyWizardActivity activity;

    public SkyAlphaSliderListener(SkyWizardActivity skyWizardActivity) {
        this.activity = skyWizardActivity;
    }

    @Override
    public final void onValueChange(Slider obj, float f, boolean z) {
        int i = SkyWizardActivity.INIT_TOKEN;
        SkyWizardActivity skyWizardActivity = this.activity;
        MutableStateFlow uiState = skyWizardActivity.getViewModel().uiState;
        if (f != ((SkyWizardUiModel) uiState.getValue()).skyAlpha) {
            // Retry until the sky alpha is applied atomically
            Object value;
            // Mask 4063 has every field bit set except 32, so copy$default keeps every field and
            // takes f only for skyAlpha.
            while (!uiState.compareAndSet(value = uiState.getValue(),
                    SkyWizardUiModel.copy$default((SkyWizardUiModel) value, null, null, null, 0, null, f, 0.0f, null, null, null, false, false, 4063))) {
            }
        }
    }
}
