/*
 * Stores an object transform, passed in as the argument, into the view model's UI state and then
 * pushes history.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.flow.MutableStateFlow;
import gesture.SnapTransformInfo;
import kotlin.Unit;

public final class TransformInfoHandler extends Lambda implements Function1 {
    public final EditBackgroundFragment fragment;

    public TransformInfoHandler(EditBackgroundFragment editBackgroundFragment) {
        super(1);
        this.fragment = editBackgroundFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a SnapTransformInfo throws ClassCastException.
        SnapTransformInfo objectTransform = (SnapTransformInfo) obj;
        EditBackgroundFragment fragment = this.fragment;
        int unused = EditBackgroundFragment.DEFAULT_VALUE;

        EditBackgroundViewModel viewModel = fragment.getViewModel();
        MutableStateFlow uiState = viewModel.uiState;
        EditBackgroundUiModel state;
        // Retries until compareAndSet succeeds against the latest state, so fields other than the
        // object transform keep their current values.
        do {
            state = (EditBackgroundUiModel) uiState.getValue();
        } while(!uiState.compareAndSet(state, EditBackgroundUiModel.copy$default(state, null, null, 0, null, 0.0F, 0.0F, null, null, false, null, objectTransform, 1023)));

        // Pushed once, after the update lands.
        viewModel.pushHistory();
        return Unit.INSTANCE;
    }
}
