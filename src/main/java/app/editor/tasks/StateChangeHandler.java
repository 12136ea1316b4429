/*
 * Shows the saved-image dialog when the save-gallery UI model asks for it, then clears that
 * request in the view model's saveGalleryState. A model with the flag cleared no longer triggers
 * the dialog, so the same request is not shown twice.
 */
package app.editor.tasks;

import com.google.android.gms.internal.ads.is0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.remove.save.SaveResult;

import ixvelio.app.remove.screen.photoeditor.EditorActivity;
import di.k_2;

public final class StateChangeHandler extends Lambda implements Function1 {
    public final /* synthetic */ EditorActivity editor;

    public StateChangeHandler(EditorActivity editorActivity) {
        super(1);
        this.editor = editorActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        EditorSaveGalleryUiModel editorSaveGalleryUiModel = (EditorSaveGalleryUiModel) obj;
        k_2.f(editorSaveGalleryUiModel, "it");
        EditorActivity editorActivity = this.editor;
        int flags = EditorActivity.DEFAULT_FLAGS;
        editorActivity.getClass();
        // When the flag is false, nothing happens and the state is left unchanged.
        if (editorSaveGalleryUiModel.shouldShowSaveImagePopup) {
            editorActivity.showSavedImageDialog(editorSaveGalleryUiModel.saveImageResult, null, null);
            // Only an image of the user's own (not a sample) adds one to the saved-image counter.
            if (!editorActivity.isSampleImage) {
                is0.r(is0.l() + 1);
            }
            MutableStateFlow uiState = editorActivity.getViewModel().saveGalleryState;
            Object current;
            SaveResult saveResult;
            // Clear the popup flag, retrying until the state update succeeds
            do {
                Object value;
                current = value = uiState.getValue();
                saveResult = ((EditorSaveGalleryUiModel) value).saveImageResult;
            } while (!uiState.compareAndSet(current, new EditorSaveGalleryUiModel(saveResult, false)));
        }
        return qh.l_2.a;
    }
}
