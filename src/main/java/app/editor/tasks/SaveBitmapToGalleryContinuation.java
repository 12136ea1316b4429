/*
 * Coroutine body that writes a bitmap to the gallery under a given file name and reports the
 * outcome to the view model. For each launch, create copies the captured view model, bitmap and
 * name into a new instance, and invoke creates that instance and then runs it with Unit. When the
 * save returns a result, the current history state is added to savedStates and saveGalleryState is
 * replaced with a model that carries the result and turns the popup on. A null result leaves both
 * untouched.
 */
package app.editor.tasks;

import android.graphics.Bitmap;

import app.remove.save.SaveResult;
import editor.EditorViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.remove.screen.photoeditor.EditorState;

/* compiled from: EditorViewModel.kt */
@DebugMetadata(c = "ixvelio.app.remove.screen.photoeditor.EditorViewModel$saveBitmapToGallery$1", f = "EditorViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveBitmapToGalleryContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditorViewModel viewModel;
    public final Bitmap bitmap;
    public final String fileName;

    public SaveBitmapToGalleryContinuation(EditorViewModel viewModel, Bitmap bitmap, String str, Continuation<? super SaveBitmapToGalleryContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.bitmap = bitmap;
        this.fileName = str;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveBitmapToGalleryContinuation(this.viewModel, this.bitmap, this.fileName, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveBitmapToGalleryContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        EditorViewModel viewModel = SaveBitmapToGalleryContinuation.this.viewModel;
        SaveResult saveImageResult = viewModel.getBitmapHandler().saveToGallery(SaveBitmapToGalleryContinuation.this.bitmap, SaveBitmapToGalleryContinuation.this.fileName);
        if (saveImageResult != null) {
            // Takes the state on top of the history at the moment the save finishes; when there is
            // no current state, nothing is added.
            EditorState saveState = (EditorState) viewModel.stateHistory.current();
            if (saveState != null) {
                viewModel.savedStates.add(saveState);
            }
            // atomically publish the save result so the popup is shown
            MutableStateFlow uiState = viewModel.saveGalleryState;
            // compareAndSet fails if another writer changed the value between getValue and the
            // swap. The loop then rereads and retries until this write lands, replacing whatever
            // value was there.
            do {
            } while (!uiState.compareAndSet(uiState.getValue(), new EditorSaveGalleryUiModel(saveImageResult, true)));
        }
        // Returns Unit whether or not the save produced a result; an exception from saveToGallery
        // is not caught here.
        return Unit.INSTANCE;
    }
}
