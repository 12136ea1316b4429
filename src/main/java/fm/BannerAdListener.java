package fm;

import androidx.lifecycle.x_2;

import ok.AdLoadListener;

import ixvelio.app.remove.screen.share.ShareImageToIxveLioActivity;

/**
 * Turns ad load results into tasks on the object x_2.g returns for the activity. A failed load
 * hides the banner and a loaded ad shows it.
 */
public final class BannerAdListener implements AdLoadListener {
    public final ShareImageToIxveLioActivity activity;

    public BannerAdListener(ShareImageToIxveLioActivity shareImageToIxveLioActivity) {
        this.activity = shareImageToIxveLioActivity;
    }

    @Override
    public final void onAdLoadFailed() {
        ShareImageToIxveLioActivity shareImageToIxveLioActivity = this.activity;
        x_2.g(shareImageToIxveLioActivity).g(new BannerAdHideTask(shareImageToIxveLioActivity, null));
    }

    @Override
    public final void onAdLoaded() {
        ShareImageToIxveLioActivity shareImageToIxveLioActivity = this.activity;
        x_2.g(shareImageToIxveLioActivity).g(new BannerAdShowTask(shareImageToIxveLioActivity, null));
    }
}
