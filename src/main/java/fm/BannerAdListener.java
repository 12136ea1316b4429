package fm;

import androidx.lifecycle.LifecycleOwnerKt;


import ixvelio.app.remove.screen.share.ShareImageToIxveLioActivity;

/**
 * Turns ad load results into tasks on the activity's lifecycle scope. A failed load
 * hides the banner and a loaded ad shows it.
 */
public final class BannerAdListener implements ads.BannerAdListener {
    public final ShareImageToIxveLioActivity activity;

    public BannerAdListener(ShareImageToIxveLioActivity shareImageToIxveLioActivity) {
        this.activity = shareImageToIxveLioActivity;
    }

    @Override
    public final void onAdLoadFailed() {
        ShareImageToIxveLioActivity shareImageToIxveLioActivity = this.activity;
        LifecycleOwnerKt.getLifecycleScope(shareImageToIxveLioActivity).launchWhenCreated(new BannerAdHideTask(shareImageToIxveLioActivity, null));
    }

    @Override
    public final void onAdLoaded() {
        ShareImageToIxveLioActivity shareImageToIxveLioActivity = this.activity;
        LifecycleOwnerKt.getLifecycleScope(shareImageToIxveLioActivity).launchWhenCreated(new BannerAdShowTask(shareImageToIxveLioActivity, null));
    }
}
