/*
 * Holds the suspended state of RemoveObjectViewModel.updateEraseResponse so that the suspend
 * function can resume: result receives the value it is resumed with, label tracks where it
 * stopped, and invokeSuspend re-enters the function with this object as its continuation.
 */
package app.remove.editor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "ixvelio.app.remove.screen.editor.RemoveObjectViewModel", f = "RemoveObjectViewModel.kt", l = {409}, m = "updateEraseResponse")
public final class UpdateEraseResponseContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public RemoveObjectViewModel model;

    public final RemoveObjectViewModel viewModel;

    public UpdateEraseResponseContinuation(RemoveObjectViewModel removeObjectViewModel, Continuation<? super UpdateEraseResponseContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.viewModel = removeObjectViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Flag the resumed state before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // The viewModel captured at construction is passed back in, so resumption works on the
        // same view model that suspended.
        return RemoveObjectViewModel.updateEraseResponse(this.viewModel, null, null, this);
    }
}
