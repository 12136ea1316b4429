package ixvelio.app.remove.screen.anime.effects;

import androidx.lifecycle.x_2;

import ads.AdLoadCallback;

public final class BannerAdListener implements AdLoadCallback {

    public final EffectSelectionActivity activity;

    public BannerAdListener(EffectSelectionActivity effectSelectionActivity) {
        this.activity = effectSelectionActivity;
    }

    @Override
    public final void onAdFailedToLoad() {
        EffectSelectionActivity activity = this.activity;
        // Both callbacks hand the view change to a coroutine and never touch the ad view directly.
        x_2.g(activity).g(new BannerAdFailedCoroutine(activity, null));
    }

    @Override
    public final void onAdLoaded() {
        EffectSelectionActivity activity = this.activity;
        x_2.g(activity).g(new BannerAdLoadedCoroutine(activity, null));
    }
}
