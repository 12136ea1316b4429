/*
 * When invoked, launches a coroutine in the activity's lifecycle scope that runs
 * ShowSavingAdsCoroutine, passing it a SetQualityHighAction bound to the same activity. Because
 * the lifecycle scope is used, the coroutine is cancelled when the activity's lifecycle is
 * destroyed. invoke returns at once without waiting for it.
 */
package app.remove.editor;

import androidx.lifecycle.LifecycleOwnerKt;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ObserveUiStateAction extends Lambda implements Function0 {
    public final RemoveObjectActivity activity;

    public ObserveUiStateAction(RemoveObjectActivity removeObjectActivity) {
        super(0);
        this.activity = removeObjectActivity;
    }

    @Override
    public final Object invoke() {
        RemoveObjectActivity removeObjectActivity = this.activity;
        SetQualityHighAction setQualityHighAction = new SetQualityHighAction(removeObjectActivity);
        int i = RemoveObjectActivity.W;

        // EmptyCoroutineContext adds nothing to the scope's own context, so the scope's dispatcher
        // and job apply unchanged.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(removeObjectActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ShowSavingAdsCoroutine(setQualityHighAction, removeObjectActivity).execute(continuation));
        return qh.l_2.a;
    }
}
