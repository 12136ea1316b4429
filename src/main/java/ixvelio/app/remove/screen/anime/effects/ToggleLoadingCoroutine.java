/*
 * Coroutine body that shows or hides the activity's loading indicator according to the flag it was
 * created with. It never suspends, so invokeSuspend does its work in one step. create copies both
 * the flag and the activity into a fresh instance for each start.
 */
package ixvelio.app.remove.screen.anime.effects;

import app.remove.base.BaseActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity$toggleLoading$1", f = "EffectSelectionActivity.kt", l = {}, m = "invokeSuspend")
public final class ToggleLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // true calls BaseActivity.showLoadingDefault on the activity, and false calls hideLoading.
    public final boolean loading;
    public final EffectSelectionActivity activity;

    public ToggleLoadingCoroutine(boolean z, EffectSelectionActivity effectSelectionActivity, Continuation<? super ToggleLoadingCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.loading = z;
        this.activity = effectSelectionActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ToggleLoadingCoroutine(this.loading, this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ToggleLoadingCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before touching the UI.
        ResultKt.throwOnFailure(obj);
        boolean z = this.loading;
        EffectSelectionActivity activity = this.activity;
        if(z) {
            BaseActivity.showLoadingDefault(activity);
            return Unit.INSTANCE;
        }
        activity.hideLoading();
        return Unit.INSTANCE;
    }
}
