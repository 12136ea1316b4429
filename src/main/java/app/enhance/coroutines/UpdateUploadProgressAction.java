/*
 * Coroutine body that publishes upload progress. It reads the current integer from the shared
 * progress reference and sets the view model's state source to a resource message holding that
 * value.
 */
package app.enhance.coroutines;

import app.remove.state.FilterUiState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "ixvelio.app.remove.screen.enhance.EnhanceImageViewModel$updateUploadProgress$1", f = "EnhanceImageViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateUploadProgressAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final EnhanceImageViewModel viewModel;

    // Shared mutable holder. Its value is read when the coroutine runs, not when it is created, so
    // updates the launcher makes in between are picked up.
    public final Ref.IntRef progress;

    public UpdateUploadProgressAction(EnhanceImageViewModel enhanceImageViewModel, Ref.IntRef progress, Continuation<? super UpdateUploadProgressAction> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = enhanceImageViewModel;
        this.progress = progress;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdateUploadProgressAction(this.viewModel, this.progress, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast and then unused; create makes a new instance sharing the
        // same view model and progress reference, which runs at once.
        return ((UpdateUploadProgressAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.viewModel.getStateSource().setValue(new FilterUiState.ResourceMessage(this.progress.element));
        return Unit.INSTANCE;
    }
}
