package ixvelio.app.remove.screen.removebg.editbackground;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import ixvelio.app.remove.customview.layer.SnapLayerImageView;
import e.ResultKt;
import qh.Unit;
import uh.Continuation;
import wh.DebugMetadata;
import wh.SuspendLambda;
import gesture.ObjectTransform;
import ci.Function2;

/**
 * Commits the layer view's transform to the UI state and adds a history entry once a touch gesture
 * ends.
 */
@DebugMetadata(c = "ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment$setupObjectEvent$1$1$onTouchComplete$1", f = "EditBackgroundFragment.kt", l = {}, m = "invokeSuspend")
public final class TouchCompleteCoroutine extends SuspendLambda implements Function2 {
    public final EditBackgroundFragment fragment;
    public final SnapLayerImageView view;

    public TouchCompleteCoroutine(EditBackgroundFragment editBackgroundFragment, SnapLayerImageView snapLayerImageView, Continuation<? super TouchCompleteCoroutine> continuation) {
        super(2, (Continuation) continuation);

        this.fragment = editBackgroundFragment;
        this.view = snapLayerImageView;
    }

    @Override
    public final Continuation<Unit> c(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TouchCompleteCoroutine(this.fragment, this.view, (Continuation) continuation);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        return ((TouchCompleteCoroutine) (Object) c((CoroutineScope) obj, (Continuation) obj2)).n(Unit.INSTANCE);
    }

    @Override
    public final Object n(Object obj) {
        ResultKt.v(obj);

        EditBackgroundFragment fragment = this.fragment;
        int unused = EditBackgroundFragment.DEFAULT_VALUE;

        EditBackgroundViewModel viewModel = fragment.getViewModel();
        // Read when the coroutine runs, so it reflects the view at that moment.
        ObjectTransform transformInfo = this.view.getTransformInfo();
        MutableStateFlow uiState = viewModel.uiState;
        EditBackgroundUiState state;
        // Mask 1535 leaves only bit 9 clear, so only the tenth argument, transformInfo, replaces a
        // field. The loop retries if the state changed between read and swap.
        do {
            state = (EditBackgroundUiState) uiState.getValue();
        } while(!uiState.compareAndSet(state, EditBackgroundUiState.copy$default(state, null, null, 0, null, 0.0F, 0.0F, null, null, false, transformInfo, null, 1535)));

        // Pushed only after the swap succeeds.
        viewModel.pushHistory();
        return Unit.INSTANCE;
    }
}
