/*
 * Answers the tier selection sheet: subscribing opens the premium plan screen, and dismissing
 * launches ShowSavingAdsCoroutine.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleOwnerKt;

import app.dialogs.TierSelectionSheet;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

public final class PremiumUpsellListener implements TierSelectionSheet.TierSelectionListener {
    public final EditBackgroundFragment fragment;

    public PremiumUpsellListener(EditBackgroundFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opens the premium screen through premiumLauncher with source
     * "select_remove_bg_download_popup", so its result goes to that launcher's callback.
     */
    @Override
    public final void onSubscribeClicked() {
        EditBackgroundFragment fragment = this.fragment;
        ActivityResultLauncher launcher = fragment.premiumLauncher;
        int unused = PremiumPlanActivity.CODE;
        launcher.launch(PremiumPlanActivity.IntentFactory.createIntent("select_remove_bg_download_popup", false, fragment.requireContext()));
    }

    @Override
    public final void onDismissRequested() {
        int unused = EditBackgroundFragment.DEFAULT_VALUE;
        EditBackgroundFragment fragment = this.fragment;
        // launchWhenStarted holds the coroutine until the fragment is at least STARTED and
        // suspends it again whenever the fragment drops below that state.
        LifecycleOwnerKt.getLifecycleScope(fragment).launchWhenStarted(new ShowSavingAdsCoroutine(fragment));
    }
}
