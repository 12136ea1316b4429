/*
 * Reacts to how a banner ad load turns out on the home screen. On success it schedules a coroutine
 * in the activity's lifecycle scope that attaches the banner layout to the service list
 * controller. On failure it clears the ad view on that controller directly.
 */
package app.home;

import androidx.lifecycle.LifecycleOwnerKt;

import ads.BannerAdListener;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.home.service.HomeServiceEpoxyController;

public final class AdLoadListener implements BannerAdListener {
    public final HomeActivity activity;

    public AdLoadListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        HomeActivity homeActivity = activity;
        // launchWhenCreated holds the coroutine until the activity is at least in the created
        // state, so the controller is only updated while the lifecycle allows it.
        LifecycleOwnerKt.getLifecycleScope(homeActivity).launchWhenCreated(new BannerAdLoadedCoroutine(homeActivity, null));
    }

    @Override
    public final void onAdLoadFailed() {
        HomeServiceEpoxyController controller = activity.controller;
        // If the controller was never assigned, an uninitialized-property error is raised instead
        // of quietly skipping the reset.
        if (controller != null) {
            controller.setAdView(null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("homeServiceEpoxyController");
            throw null;
        }
    }
}
