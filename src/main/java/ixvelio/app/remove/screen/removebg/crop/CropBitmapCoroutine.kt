/*
 * Crops an image and its mask to the same rectangle for the crop view model. Both bitmaps are
 * loaded in parallel from the view model's pending paths, cropped in parallel and saved in
 * parallel, and then uiState receives the cropped bitmaps, the rectangle and the saved paths. A
 * failed load or crop is reported through reportError with a CropBitmap event that carries the
 * rectangle. Progress is shown in uiState once both loads succeed and is cleared at the end.
 */
package ixvelio.app.remove.screen.removebg.crop

import android.graphics.Bitmap
import android.graphics.Rect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import app.remove.state.DialogResult
import app.remove.state.FilterUiState as UiMessage
import ixvelio.app.remove.screen.removebg.crop.CropViewModel as CropImageViewModel
import kotlin.math.max
import kotlin.math.min

/**
 * As a suspend (CoroutineScope) -> Unit, an instance can be passed wherever such a block is
 * expected; it holds the rectangle, which it changes in place, and the view model it reads from
 * and writes to.
 */
class CropBitmapCoroutine(

    private val bounds : Rect?,

    private val viewModel : CropImageViewModel

) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.invokeSuspend()

    /**
     * A missing pending path falls back to an empty string, so loadBitmap is still called, and its
     * result decides whether the early error path is taken.
     */
    suspend fun CoroutineScope.invokeSuspend() {
        val originBitmap = async {
            viewModel.removeBackgroundRepository.loadBitmap(viewModel.pendingBitmapPath ?: "")
        }
        val maskBitmap = async {
            viewModel.removeBackgroundRepository.loadBitmap(viewModel.pendingMaskPath ?: "")
        }
        val originBitmapValue = originBitmap.await()
        val maskBitmapValue = maskBitmap.await()

        // This return comes before progressLoading is set, so there is nothing to reset here.
        if(originBitmapValue == null || maskBitmapValue == null || bounds == null){
            viewModel.emitEvent(1400,CropImageViewModel.Event.CropBitmap(bounds))
            return
        }

        // Show the progress indicator while cropping
        viewModel.uiState.update{
            it.copy(progressLoading = UiMessage.ResourceMessage(0))
        }

        // Clamp the crop rectangle to the bitmap bounds
        bounds.set(
            max(bounds.left,0),
            max(bounds.top,0),
            min(originBitmapValue.width,bounds.right),
            min(originBitmapValue.height,bounds.bottom)
        )
        // The Rect was clamped in place, so the caller's object and the later cropRect both hold
        // the change; for an 800x600 bitmap, (-10, 20, 900, 500) becomes (0, 20, 800, 500).
        val async2 = async {
            viewModel.removeBackgroundRepository.cropBitmap(originBitmapValue,bounds)
        }
        val async3 = async {
            viewModel.removeBackgroundRepository.cropBitmap(maskBitmapValue,bounds)
        }
        val async2Value : Bitmap? = async2.await()
        val async3Value : Bitmap? = async3.await()
        // On a crop failure uiState keeps its previous crop fields, but the sources are still
        // recycled and progress is still cleared below.
        if(async2Value == null || async3Value == null){
            viewModel.emitEvent(1400,CropImageViewModel.Event.CropBitmap(bounds))
        } else {
            val async4 = async {
                viewModel.removeBackgroundRepository.saveBitmap(async2Value, "edit_bitmap")
            }
            val async5 = async {
                viewModel.removeBackgroundRepository.saveBitmap(async3Value, "mask_bitmap")
            }
            // Both saves run at the same time and are awaited inside the update lambda, so uiState
            // changes only once both paths are known.
            viewModel.uiState.update{
                it.copy(
                    croppedBitmap = async2Value,
                    croppedMaskBitmap = async3Value,
                    cropRect = bounds,
                    croppedBitmapPath = async4.await(),
                    croppedMaskBitmapPath = async5.await()
                )
            }
        }

        // Free the source bitmaps unless cropping returned the same instance
        if (!originBitmapValue.sameAs(async2Value)) {
            originBitmapValue.recycle()
        }

        // Bitmap.sameAs compares size, config and pixels and returns false for null, so a failed
        // crop still recycles its source.
        if (!maskBitmapValue.sameAs(async3Value)) {
            maskBitmapValue.recycle()
        }

        viewModel.uiState.update{
            it.copy(progressLoading = null)
        }
    }
}

/** Reports the error through the view model's dialog state; event comes back on Retry. */
private suspend fun CropImageViewModel.emitEvent(errorCode: Int, event: DialogResult?) =
    reportError(errorCode, event)
