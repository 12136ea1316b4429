package app.editor.tasks;

import androidx.datastore.preferences.protobuf.k1_2;

import com.google.android.gms.internal.ads.is0;

import di.k_2;

import kotlinx.coroutines.flow.m0_2;

import saving.SaveResult;

import ixvelio.app.remove.screen.photoeditor.EditorActivity;

public final class StateChangeHandler extends di.l_2 implements ci.l_2 {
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
        // Acts only when the popup flag is set. The flag is cleared after showing so that the same
        // state does not show the dialog again.
        if (editorSaveGalleryUiModel.shouldShowSaveImagePopup) {
            editorActivity.showSavedImageDialog(editorSaveGalleryUiModel.saveImageResult, null, null);
            // Only for a sample image does is0.r receive is0.l() plus one.
            if (k1_2.e(editorActivity.isSampleImage)) {
                is0.r(is0.l() + 1);
            }
            m0_2 uiState = editorActivity.getViewModel().saveGalleryUiState;
            Object current;
            SaveResult saveResult;
            // Clear the popup flag, retrying until the state update succeeds
            do {
                Object value;
                current = value = uiState.getValue();
                // The save result read in the same pass is kept, so only the flag changes.
                saveResult = ((EditorSaveGalleryUiModel) value).saveImageResult;
            } while (!uiState.b(current, new EditorSaveGalleryUiModel(saveResult, false)));
        }
        return qh.l_2.a;
    }
}
