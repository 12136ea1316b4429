/*
 * Listener for the tier selection sheet in the sky wizard's download flow. Choosing to subscribe
 * opens the premium plan screen through the activity's launcher, tagged with its popup source
 * string. Dismissing the sheet starts SkyWizardDownloadTask in the activity's lifecycle scope.
 */
package ixvelio.app.remove.screen.skywizard;

import androidx.lifecycle.LifecycleOwnerKt;

import app.dialogs.TierSelectionSheet;

import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

public final class SkyWizardDownloadListener implements TierSelectionSheet.TierSelectionListener {

    public final SkyWizardActivity activity;

    public SkyWizardDownloadListener(SkyWizardActivity skyWizardActivity) {
        this.activity = skyWizardActivity;
    }

    @Override
    public final void onSubscribeClicked() {
        SkyWizardActivity skyWizardActivity = this.activity;
        int i = PremiumPlanActivity.CODE;
        skyWizardActivity.pickImageLauncher.launch(PremiumPlanActivity.IntentFactory.createIntent("select_sky_wizard_download_popup", false, skyWizardActivity));
    }

    @Override
    public final void onDismissRequested() {
        int i = SkyWizardActivity.INIT_TOKEN;
        SkyWizardActivity skyWizardActivity = this.activity;
        // launchWhenStarted holds the task until the activity is at least started, so a dismissal
        // made while it is stopped runs later.
        LifecycleOwnerKt.getLifecycleScope(skyWizardActivity).launchWhenStarted(new SkyWizardDownloadTask(skyWizardActivity, null));
    }
}
