/*
 * Removes the background from the view model's editing bitmap, using the given bitmap as the
 * second input. It then saves the result to a temporary file and publishes the path to
 * editedImagePath. Both the removal and the save run on Dispatchers.IO, between startProcessing
 * and clearProcessingState.
 */
package app.removebg.editor

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import app.removebg.editor.RemoveBackgroundEditorViewModel as RemoveBackgroundMainEditorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GenerateEditBitmapCoroutine(
    private val viewModel: RemoveBackgroundMainEditorViewModel,
    private val bitmap: Bitmap
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        // This return comes before startProcessing, so no processing state is shown when there is
        // no editing bitmap.
        val editingBitmap = viewModel.state2.value.editingBitmap ?: return
        viewModel.startProcessing()

        val resultBitmap = withContext<Bitmap?>(Dispatchers.IO) {
            viewModel.removeBackgroundRepository.removeBackground(editingBitmap, bitmap)
        }
        // When removal fails, processing is cleared and error 1400 is reported with IdleAction.
        if (resultBitmap == null) {
            viewModel.clearProcessingState()
            return viewModel. reportError(
                1400,
                RemoveBackgroundMainEditorViewModel.EditorAction.IdleAction
            )
        }

        val path = withContext<String?>(Dispatchers.IO) {
            viewModel.removeBackgroundRepository.saveBitmapToTempFile(resultBitmap, "")
        }
        // A null path from the save is published as it is.
        viewModel.editedImagePath.value = path
        bitmap.recycle()
        resultBitmap.recycle()
        viewModel.clearProcessingState()
    }
}
