/*
 * Coroutine body run when a gesture on the layer ends: it reads the layer view's transform info,
 * writes it into the view model's UI state and then pushes history. It has no suspension points,
 * so the state write and the history push happen together in one call.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import ixvelio.app.remove.customview.layer.SnapLayerImageView;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import gesture.SnapTransformInfo;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment$setupObjectEvent$1$1$onTouchComplete$1", f = "EditBackgroundFragment.kt", l = {}, m = "invokeSuspend")
public final class TouchCompleteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditBackgroundFragment fragment;
    public final SnapLayerImageView view;

    public TouchCompleteCoroutine(EditBackgroundFragment editBackgroundFragment, SnapLayerImageView snapLayerImageView, Continuation<? super TouchCompleteCoroutine> continuation) {
        super(2, (Continuation) continuation);

        this.fragment = editBackgroundFragment;
        this.view = snapLayerImageView;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Fresh instance per start, with the same fragment and view.
        return (Continuation<Unit>) (Continuation) new TouchCompleteCoroutine(this.fragment, this.view, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TouchCompleteCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        EditBackgroundFragment fragment = this.fragment;
        int unused = EditBackgroundFragment.DEFAULT_VALUE;

        EditBackgroundViewModel viewModel = fragment.getViewModel();
        // Read when the coroutine runs, after it is dispatched, not when it is launched.
        SnapTransformInfo transformInfo = this.view.getTransformInfo();
        MutableStateFlow uiState = viewModel.uiState;
        EditBackgroundUiModel state;
        // Re-reads state on each attempt, so a concurrent change to other fields is kept; only the
        // transform info argument differs from the copied state.
        do {
            state = (EditBackgroundUiModel) uiState.getValue();
        } while(!uiState.compareAndSet(state, EditBackgroundUiModel.copy$default(state, null, null, 0, null, 0.0F, 0.0F, null, null, false, transformInfo, null, 1535)));

        // Runs once, after the new state is in place.
        viewModel.pushHistory();
        return Unit.INSTANCE;
    }
}
