/*
 * Immutable snapshot of a gallery save: the SaveResult, or null when there is none yet, paired
 * with a flag telling whether the save popup should show. The no-argument and int constructors
 * both reduce to the null/false pair. Equality and hashing cover both fields.
 */
package app.editor.tasks;

import app.remove.save.SaveResult;
import kotlin.jvm.internal.Intrinsics;

public final class EditorSaveGalleryUiModel {
    public final SaveResult saveImageResult;
    public final boolean shouldShowSaveImagePopup;

    public EditorSaveGalleryUiModel() {
        this(0);
    }

    /**
     * The int argument is not read; every call produces a null result with the popup flag off.
     */
    public EditorSaveGalleryUiModel(int i) {
        this(null, false);
    }

    public EditorSaveGalleryUiModel(SaveResult saveResult, boolean shouldShowSaveImagePopup) {
        this.saveImageResult = saveResult;
        this.shouldShowSaveImagePopup = shouldShowSaveImagePopup;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditorSaveGalleryUiModel)) {
            return false;
        }
        EditorSaveGalleryUiModel editorSaveGalleryUiModel = (EditorSaveGalleryUiModel) obj;
        return Intrinsics.areEqual(this.saveImageResult, editorSaveGalleryUiModel.saveImageResult) && this.shouldShowSaveImagePopup == editorSaveGalleryUiModel.shouldShowSaveImagePopup;
    }

    @Override
    public final int hashCode() {
        SaveResult saveResult = this.saveImageResult;
        // A null result hashes as 0, so the empty model hashes to 0*31+0 = 0, and a null result
        // with the flag on hashes to 1.
        return ((saveResult == null ? 0 : saveResult.hashCode()) * 31) + (this.shouldShowSaveImagePopup ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "EditorSaveGalleryUiModel(saveImageResult=" + this.saveImageResult + ", shouldShowSaveImagePopup=" + this.shouldShowSaveImagePopup + ')';
    }
}
