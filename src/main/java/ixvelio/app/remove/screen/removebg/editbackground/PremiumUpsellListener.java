package ixvelio.app.remove.screen.removebg.editbackground;

import androidx.fragment.app.r_2;

import dialogs.DownloadOptionsSheet;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

public final class PremiumUpsellListener implements DownloadOptionsSheet.Listener {
    public final EditBackgroundFragment fragment;

    public PremiumUpsellListener(EditBackgroundFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opens the premium screen through pickImageLauncher with source
     * "select_remove_bg_download_popup", so its result goes to that launcher's callback.
     */
    @Override
    public final void onUpgradeClick() {
        EditBackgroundFragment fragment = this.fragment;
        r_2 launcher = fragment.pickImageLauncher;
        int unused = PremiumPlanActivity.DEFAULT_VALUE;
        launcher.b(PremiumPlanActivity.IntentFactory.createIntent("select_remove_bg_download_popup", false, fragment.c0()));
    }

    @Override
    public final void onSaveWithAdsClick() {
        int unused = EditBackgroundFragment.DEFAULT_VALUE;
        EditBackgroundFragment fragment = this.fragment;
        // Saving with ads is handed off to ShowSavingAdsCoroutine.
        androidx.lifecycle.x_2.g(fragment).h(new ShowSavingAdsCoroutine(fragment, null));
    }
}
