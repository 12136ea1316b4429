/*
 * Receives the banner ad callbacks for the effect selection screen and turns each one into a
 * coroutine, in the activity's lifecycle scope, that shows or hides the ad container.
 * launchWhenCreated holds each body until the activity is at least CREATED, so a callback that
 * arrives early waits before touching the views.
 */
package ixvelio.app.remove.screen.anime.effects;

import androidx.lifecycle.LifecycleOwnerKt;


public final class BannerAdListener implements ads.BannerAdListener {

    public final EffectSelectionActivity activity;

    public BannerAdListener(EffectSelectionActivity effectSelectionActivity) {
        this.activity = effectSelectionActivity;
    }

    @Override
    public final void onAdLoadFailed() {
        EffectSelectionActivity activity = this.activity;
        LifecycleOwnerKt.getLifecycleScope(activity).launchWhenCreated(new BannerAdFailedCoroutine(activity, null));
    }

    @Override
    public final void onAdLoaded() {
        EffectSelectionActivity activity = this.activity;
        LifecycleOwnerKt.getLifecycleScope(activity).launchWhenCreated(new BannerAdLoadedCoroutine(activity, null));
    }
}
