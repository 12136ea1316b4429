/*
 * Handles the editor fragment's tier-selection sheet. Dismissing it leads to showSavingAds once
 * the fragment is started, and choosing to subscribe opens the premium plan screen through the
 * fragment's launcher.
 */
package app.removebg.editor;

import app.dialogs.TierSelectionSheet;

import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class DownloadPopupListener implements TierSelectionSheet.TierSelectionListener {
    public final RemoveBackgroundMainEditorFragment fragment;

    public DownloadPopupListener(RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment) {
        this.fragment = removeBackgroundMainEditorFragment;
    }

    @Override
    public final void onDismissRequested() {
        RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = this.fragment;
        int defaultValue = RemoveBackgroundMainEditorFragment.DEFAULT_VALUE;
        // launchWhenStarted runs the block only while the fragment's lifecycle is at least
        // STARTED, and holds it otherwise, so ads are not shown to a stopped screen.
        androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(removeBackgroundMainEditorFragment).launchWhenStarted((scope, continuation) -> SavingAdsCoroutineKt.showSavingAds(removeBackgroundMainEditorFragment, continuation));
    }

    @Override
    public final void onSubscribeClicked() {
        RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = this.fragment;
        // The string is the source value passed to createIntent; launching through the fragment's
        // own launcher returns any result to that fragment.
        removeBackgroundMainEditorFragment.activityLauncher.launch(PremiumPlanActivity.IntentFactory.createIntent("select_remove_bg_download_popup", false, removeBackgroundMainEditorFragment.requireContext()));
    }
}
