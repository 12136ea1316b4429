/*
 * Carries the progress of EditorViewModel.loadEditorStickers across suspensions. It holds the
 * value delivered on resume, the label marking where to continue, and a view model reference kept
 * alive through the pause. Each resume stores the value, flags the label and calls
 * loadEditorStickers again with this same object.
 */
package app.editor.tasks;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: EditorViewModel.kt */
@DebugMetadata(c = "ixvelio.app.remove.screen.photoeditor.EditorViewModel", f = "EditorViewModel.kt", l = {256}, m = "loadEditorStickers")
public final class LoadEditorStickersContinuation extends ContinuationImpl {
    // Holds the view model reference that loadEditorStickers keeps across its suspension point.
    public EditorViewModel spilledViewModel;
    public Object result;
    public int label;
    public final EditorViewModel viewModel;

    public LoadEditorStickersContinuation(EditorViewModel viewModel, Continuation<? super LoadEditorStickersContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells loadEditorStickers that it is resuming this continuation
        this.label |= Integer.MIN_VALUE;
        return EditorViewModel.loadEditorStickers(this.viewModel, this);
    }
}
