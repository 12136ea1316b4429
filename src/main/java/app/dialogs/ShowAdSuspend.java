package app.dialogs;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that makes the save dialog's banner slot visible. SaveBannerAdListener launches
 * it once a banner has loaded. The runtime calls create() and then invokeSuspend(), which returns
 * right after changing visibility.
 */
@DebugMetadata(c = "ixvelio.app.remove.dialog.SaveImageDialogFragment$setupBannerAds$1$onAdLoaded$1", f = "SaveImageDialogFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowAdSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SaveImageDialogFragment dialog;

    public ShowAdSuspend(SaveImageDialogFragment saveImageDialogFragment, Continuation<? super ShowAdSuspend> continuation2) {
        super(2, (Continuation) continuation2);
        this.dialog = saveImageDialogFragment;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new ShowAdSuspend(this.dialog, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object scope, Object continuation2) {
        // Each run gets a new instance bound to the same dialog, which is started immediately with
        // Unit.
        return ((ShowAdSuspend) (Object) create((CoroutineScope) scope, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        e.b_2.v(object);
        // 0 is View.VISIBLE; this undoes the GONE set by HideAdSuspend after an earlier failed
        // load.
        this.dialog.getBinding().adView.setVisibility(0);
        return Unit.INSTANCE;
    }
}
