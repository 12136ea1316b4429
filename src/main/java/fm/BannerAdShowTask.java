/*
 * Shows the share screen's banner ad as a coroutine body. BannerAdListener launches it with
 * launchWhenCreated once an ad has loaded, so it mirrors the hide task with the opposite
 * visibility. create and invoke copy the captured activity into a fresh instance and run it once.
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

@DebugMetadata(c = "ixvelio.app.remove.screen.share.ShareImageToIxveLioActivity$setupBannerAds$1$onAdLoaded$1", f = "ShareImageToIxveLioActivity.kt", l = {}, m = "invokeSuspend")
public final class BannerAdShowTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ShareImageToIxveLioActivity activity;

    public BannerAdShowTask(ShareImageToIxveLioActivity shareImageToIxveLioActivity, Continuation<? super BannerAdShowTask> continuation) {
        super(2, (Continuation) continuation);
        this.activity = shareImageToIxveLioActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BannerAdShowTask(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> continuation) {
        return ((BannerAdShowTask) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e.b_2.v(obj);
        int unusedPosition = ShareImageToIxveLioActivity.DEFAULT_POSITION;
        // The binding is read only when the task runs, and launchWhenCreated starts it only once
        // the activity is at least created.
        View view = this.activity.getBinding().adView;
        // 0 is View.VISIBLE, which undoes a GONE left by an earlier failed load.
        view.setVisibility(0);
        return Unit.INSTANCE;
    }
}
