/*
 * Turns the given bitmap into a temporary file and publishes that file's path to the view model's
 * resultPath. When both a crop rectangle and a source URL are set, it first crops the bitmap
 * against the source image. The class is itself a suspend function of a CoroutineScope, so it can
 * be passed wherever such a block is expected. execute wraps the work between startProcessing and
 * clearProcessingState, and it runs the saving and cropping on Dispatchers.IO. Each of its
 * branches recycles every bitmap that branch holds.
 */
package app.removebg.editor

import android.graphics.Bitmap
import app.remove.repository.CropBitmap
import kotlinx.coroutines.CoroutineScope
import app.removebg.editor.RemoveBackgroundEditorViewModel as RemoveBackgroundMainEditorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CropActionCoroutine(
    private val viewModel: RemoveBackgroundMainEditorViewModel,
    private val bitmap: Bitmap
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; calling the object just runs execute.
     */
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        viewModel.startProcessing()
        // Both inputs are read once, so changes to state2 later in the run do not affect it.
        val cropRect = viewModel.state2.value.cropRect
        val sourceUrl = viewModel.sourceUrl

        // If either the crop rectangle or the source URL is missing, the bitmap is saved
        // unchanged.
        if (cropRect == null || sourceUrl == null) {
            val path = withContext<String?>(Dispatchers.IO) {
                viewModel.removeBackgroundRepository.saveBitmapToTempFile(
                    bitmap, ""
                )
            }
            viewModel.resultPath.value = path
            // withContext suspends until the save finishes, so the bitmap is recycled only after
            // it has been written.
            bitmap.recycle()
            viewModel.clearProcessingState()
        } else {
            val originalBitmap = viewModel.removeBackgroundRepository.loadBitmap(sourceUrl)
            // If the source cannot be loaded, nothing is published to resultPath; only the
            // processing state is cleared.
            if (originalBitmap == null) {
                bitmap.recycle()
                viewModel.clearProcessingState()
            } else {
                val croppedBitmap = withContext<Bitmap?>(Dispatchers.IO) {
                    CropBitmap(
                        originalBitmap, bitmap, cropRect
                    )
                }
                if (croppedBitmap == null) {
                    originalBitmap.recycle()
                    bitmap.recycle()
                    viewModel.clearProcessingState()
                } else {
                    val path = withContext<String?>(Dispatchers.IO) {
                        viewModel.removeBackgroundRepository.saveBitmapToTempFile(
                            croppedBitmap, ""
                        )
                    }
                    // Whatever the save returns is published, including null.
                    viewModel.resultPath.value = path
                    croppedBitmap.recycle()
                    originalBitmap.recycle()
                    bitmap.recycle()
                    viewModel.clearProcessingState()
                }
            }
        }
    }
}
