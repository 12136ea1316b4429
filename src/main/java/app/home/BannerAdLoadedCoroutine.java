/*
 * Coroutine body that runs after a banner ad loads and sets the activity's banner layout as the ad
 * view on the home service controller. create builds a new instance bound to the same activity,
 * and invoke chains create into invokeSuspend. Each launch therefore runs with its own
 * continuation.
 */
package app.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.home.service.HomeServiceEpoxyController;

@DebugMetadata(c = "ixvelio.app.remove.screen.home.HomeActivity$setupBannerAds$1$onAdLoaded$1", f = "HomeActivity.kt", l = {}, m = "invokeSuspend")
public final class BannerAdLoadedCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final HomeActivity activity;

    public BannerAdLoadedCoroutine(HomeActivity homeActivity, Continuation<? super BannerAdLoadedCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = homeActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only the activity reference is carried over. The coroutine holds no other state, so the
        // new instance behaves the same as this one.
        return (Continuation<Unit>) (Continuation) new BannerAdLoadedCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((BannerAdLoadedCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e.b_2.v(obj);
        HomeServiceEpoxyController controller = this.activity.controller;
        // The body has no suspension points, so it finishes in one call and returns Unit. If the
        // controller was never assigned, an uninitialized-property error is raised instead.
        if (controller != null) {
            controller.setAdView(this.activity.bannerLayout);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("homeServiceEpoxyController");
        throw null;
    }
}
