/*
 * Hides the share screen's banner ad as a coroutine body. BannerAdListener launches it with
 * launchWhenCreated when an ad fails to load. create and invoke copy the captured activity into a
 * fresh instance and run it once; it touches only the binding's adView.
 */
package fm;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import ixvelio.app.remove.screen.share.ShareImageToIxveLioActivity;

@DebugMetadata(c = "ixvelio.app.remove.screen.share.ShareImageToIxveLioActivity$setupBannerAds$1$onAdLoadFailed$1", f = "ShareImageToIxveLioActivity.kt", l = {}, m = "invokeSuspend")
public final class BannerAdHideTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // The activity whose binding holds the banner view, held until the task finishes.
    public final ShareImageToIxveLioActivity activity;

    public BannerAdHideTask(ShareImageToIxveLioActivity shareImageToIxveLioActivity, Continuation<? super BannerAdHideTask> continuation) {
        super(2, (Continuation) continuation);
        this.activity = shareImageToIxveLioActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BannerAdHideTask(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> continuation) {
        // The CoroutineScope argument is not kept; only the continuation is passed on to create.
        return ((BannerAdHideTask) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e.b_2.v(obj);
        int unusedPosition = ShareImageToIxveLioActivity.DEFAULT_POSITION;
        View view = this.activity.getBinding().adView;
        // 8 is View.GONE, so the banner also gives up its layout space instead of leaving a blank
        // gap.
        view.setVisibility(8);
        return Unit.INSTANCE;
    }
}
