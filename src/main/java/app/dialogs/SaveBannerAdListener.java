/*
 * Forwards banner load results to the save dialog by launching a coroutine on the dialog's
 * lifecycle scope that shows the ad container or hides it.
 */
package app.dialogs;

import ads.BannerAdListener;

public final class SaveBannerAdListener implements BannerAdListener {
    public final SaveImageDialogFragment dialog;

    public SaveBannerAdListener(SaveImageDialogFragment dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public final void onAdLoadFailed() {
        SaveImageDialogFragment fragment = this.dialog;
        // launchWhenCreated holds the work until the fragment reaches at least CREATED, so the
        // binding is only touched from a created fragment.
        androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment).launchWhenCreated(new HideAdSuspend(fragment, null));
    }

    @Override
    public final void onAdLoaded() {
        SaveImageDialogFragment fragment = this.dialog;
        androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment).launchWhenCreated(new ShowAdSuspend(fragment, null));
    }
}
