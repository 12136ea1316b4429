/*
 * Coroutine body run when the banner ad loads: it makes the ad container in the activity's binding
 * visible. BannerAdListener launches it in the activity's lifecycle scope, and create makes a
 * fresh instance for each start that carries the same activity. It never suspends, so
 * invokeSuspend runs to completion in one step.
 */
package ixvelio.app.remove.screen.anime.effects;

import android.widget.FrameLayout;

import databinding.ActivityEffectSelectionBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity$setupBannerAd$1$onAdLoaded$1", f = "EffectSelectionActivity.kt", l = {}, m = "invokeSuspend")
public final class BannerAdLoadedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EffectSelectionActivity activity;

    public BannerAdLoadedCoroutine(EffectSelectionActivity effectSelectionActivity, Continuation<? super BannerAdLoadedCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = effectSelectionActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets its own instance bound to the given continuation. The scope argument is
        // not stored.
        return (Continuation<Unit>) (Continuation) new BannerAdLoadedCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BannerAdLoadedCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(obj);
        ActivityEffectSelectionBinding binding = this.activity.binding;
        // An unset binding throws UninitializedPropertyAccessException naming binding.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FrameLayout adView = (FrameLayout) binding.adView;
        // 0 is View.VISIBLE, which shows the container after it may have been hidden by a failed
        // load.
        adView.setVisibility(0);
        return Unit.INSTANCE;
    }
}
