package ixvelio.app.remove.screen.removebg.editbackground;

import ci.Function1;
import di.Lambda;
import kotlinx.coroutines.flow.MutableStateFlow;
import gesture.ObjectTransform;
import qh.Unit;

/**
 * Stores an ObjectTransform in the UI state and pushes history.
 */
public final class TransformInfoHandler extends Lambda implements Function1 {
    public final EditBackgroundFragment fragment;

    public TransformInfoHandler(EditBackgroundFragment editBackgroundFragment) {
        super(1);
        this.fragment = editBackgroundFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ObjectTransform objectTransform = (ObjectTransform) obj;
        EditBackgroundFragment fragment = this.fragment;
        int unused = EditBackgroundFragment.DEFAULT_VALUE;

        EditBackgroundViewModel viewModel = fragment.getViewModel();
        MutableStateFlow uiState = viewModel.uiState;
        EditBackgroundUiState state;
        // Mask 1023 sets bits 0 to 9, so only the eleventh argument, objectTransform, replaces a
        // field. This is not the field TouchCompleteCoroutine writes.
        do {
            state = (EditBackgroundUiState) uiState.getValue();
        } while(!uiState.compareAndSet(state, EditBackgroundUiState.copy$default(state, null, null, 0, null, 0.0F, 0.0F, null, null, false, null, objectTransform, 1023)));

        viewModel.pushHistory();
        return Unit.INSTANCE;
    }
}
