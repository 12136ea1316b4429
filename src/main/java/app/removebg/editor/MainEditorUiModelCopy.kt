package app.removebg.editor

import android.graphics.Bitmap
import android.graphics.Rect
import app.remove.save.SaveResult

/** Kotlin's named-argument copy of MainEditorUiModel: every field not given keeps its value. */
fun MainEditorUiModel.copy(
    editingBitmap: Bitmap? = this.editingBitmap,
    maskBitmap: Bitmap? = this.maskBitmap,
    cropRect: Rect? = this.cropRect,
    editingBitmapPath: String? = this.editingBitmapPath,
    maskBitmapPath: String? = this.maskBitmapPath,
    brushMode: BrushMode = this.brushMode,
    saveImageResult: SaveResult? = this.saveImageResult,
    shouldShowSaveImagePopup: Boolean = this.shouldShowSaveImagePopup,
): MainEditorUiModel = MainEditorUiModel(
    editingBitmap, maskBitmap, cropRect, editingBitmapPath, maskBitmapPath, brushMode,
    saveImageResult, shouldShowSaveImagePopup
)
