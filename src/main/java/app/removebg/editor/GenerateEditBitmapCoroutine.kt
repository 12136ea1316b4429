package app.removebg.editor

import android.graphics.Bitmap
import app.remove.repository.MaskCompositor
import app.remove.repository.TempBitmapSaver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GenerateEditBitmapCoroutine(
    private val viewModel: RemoveBackgroundMainEditorViewModel,
    private val bitmap: Bitmap
) {
    suspend fun execute() {
        // Returns before startProcessing, so nothing needs clearing without an editing bitmap.
        val editingBitmap = viewModel.state2.value.editingBitmap ?: return
        viewModel.startProcessing()

        val resultBitmap = withContext<Bitmap?>(Dispatchers.IO) {
            MaskCompositor(editingBitmap, bitmap)
        }
        if (resultBitmap == null) {
            viewModel.clearProcessingState()
            return viewModel. reportError(
                1400,
                RemoveBackgroundMainEditorViewModel.EditorAction.IdleAction
            )
        }

        val path = withContext<String?>(Dispatchers.IO) {
            TempBitmapSaver(viewModel.removeBackgroundRepository, resultBitmap, "")
        }
        // A null path from a failed save is published unchanged.
        viewModel.editedImagePath.value = path
        // Both bitmaps are released only after the composite has been written.
        bitmap.recycle()
        resultBitmap.recycle()
        viewModel.clearProcessingState()
    }
}
