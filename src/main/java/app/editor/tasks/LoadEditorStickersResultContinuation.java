/*
 * Suspendable one-argument block that fetches the editor stickers from the view model's
 * stickerRepository. invoke builds a fresh instance bound to the continuation it is passed and
 * runs it at once, so each call starts a new fetch. invokeSuspend returns whatever
 * getEditorStickers returns, unchanged.
 */
package app.editor.tasks;

import editor.EditorViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/* compiled from: EditorViewModel.kt */
@DebugMetadata(c = "ixvelio.app.remove.screen.photoeditor.EditorViewModel$loadEditorStickers$result$1", f = "EditorViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadEditorStickersResultContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final EditorViewModel viewModel;

    public LoadEditorStickersResultContinuation(EditorViewModel viewModel, Continuation<? super LoadEditorStickersResultContinuation> continuation) {
        super(1, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is a failed Result, so the repository is not queried after
        // a failure.
        ResultKt.throwOnFailure(obj);
        return this.viewModel.stickerRepository.getEditorStickers();
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return new LoadEditorStickersResultContinuation(this.viewModel, (Continuation) obj).invokeSuspend(Unit.INSTANCE);
    }
}
