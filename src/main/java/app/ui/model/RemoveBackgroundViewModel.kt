/*
 * Holds one SharedUiModel in a StateFlow and replaces it whole at each step. removeBackground
 * uploads the picker's temp file, downloads and saves the returned mask, then calls loadImages,
 * which decodes both files and publishes them. The crop overload publishes bitmaps it is given,
 * and consumeImages clears the one-shot reset and crop flags once the editor has read them. Each
 * failure goes to reportError with an Action naming the step, so Retry can repeat it.
 */
package app.ui.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.viewModelScope
import app.network.ApiExecutor
import app.network.ApiService
import app.remove.base.BaseViewModel
import app.remove.repository.BitmapHandler
import app.remove.repository.RemoveBackgroundRepository
import app.remove.state.DialogResult
import app.remove.state.FilterUiState
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The remove-background screen's shared images, held by RemoveBackgroundActivity for all its
 * fragments: the picked image and the mask the server computed for it (the originals, kept for a
 * reset), and the pair being edited, which a crop replaces.
 */
class RemoveBackgroundViewModel(
    bitmapHandler: BitmapHandler,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    call: ApiService,
    val removeBackgroundRepository: RemoveBackgroundRepository,
) : BaseViewModel(context, call, bitmapHandler, subscriptionRepository) {

    /** Handed back by the error dialog's Retry: the step that failed. */
    sealed class Action : DialogResult {
        object RemoveBackground : Action()
        data class LoadImages(val bitmapPath: String, val maskPath: String) : Action()
    }

    val uiState = MutableStateFlow(SharedUiModel())

    /** The same state, under the name the editor's reset listener reads. */
    @JvmField val sharedState = uiState

    /**
     * Uploads the picked image (the picker's temp input file) to api/rmbg/v1, downloads the mask it
     * answers with, keeps it as a temp file and loads both as the originals.
     */
    fun removeBackground() {
        // Each call launches its own coroutine in viewModelScope, which is cancelled with the view
        // model; two quick calls run two uploads.
        viewModelScope.launch {
            setLoading(true)
            val input = bitmapHandler.tempInputFile()
            val part = MultipartBody.Part.createFormData(
                "input_image",
                input.name,
                input.asRequestBody("image/*".toMediaType())
            )
            val result = ApiExecutor.safeApiCall { call.removeBackground(part) }
            // A CustomResult.Error ends the step with the loader hidden and passes its error code
            // on.
            if (result is CustomResult.Error) {
                setLoading(false)
                reportError(result.errorCode, Action.RemoveBackground)
                return@launch
            }
            val maskUrl = (result as CustomResult.Success).data.outputImage
            // A null outputImage, a failed download or a failed save all leave maskPath null and
            // end in the generic ERROR_API below.
            val mask = maskUrl?.let { downloadBitmap(it) }
            val maskPath = mask?.let { withContext(Dispatchers.IO) { removeBackgroundRepository.saveBitmap(it, "remove_bg_mask") } }
            // The downloaded bitmap is recycled whether or not the save worked; loadImages later
            // decodes the mask afresh from the file.
            mask?.recycle()
            if (maskPath == null) {
                setLoading(false)
                reportError(ApiExecutor.ERROR_API, Action.RemoveBackground)
                return@launch
            }
            // Passes no crop and isReset false; on an empty state this pair also becomes the
            // originals.
            loadImages(input.path, maskPath, null, false)
        }
    }

    /**
     * Loads the image and mask at these paths as the pair being edited. The first pair loaded is
     * also kept as the originals. isReset marks a return to the originals (the editor then keeps
     * its history of the pair it leaves).
     */
    fun loadImages(bitmapPath: String, maskPath: String, cropRect: Rect?, isReset: Boolean) {
        viewModelScope.launch {
            setLoading(true)
            // The two reads run one after the other on IO, and runCatching turns any exception
            // into null.
            val bitmap = withContext(Dispatchers.IO) { runCatching { removeBackgroundRepository.loadBitmap(bitmapPath) }.getOrNull() }
            val mask = withContext(Dispatchers.IO) { runCatching { removeBackgroundRepository.loadBitmap(maskPath) }.getOrNull() }
            // Nothing is published for a half-loaded pair, and the retry action carries both paths
            // so the same load can be repeated.
            if (bitmap == null || mask == null) {
                setLoading(false)
                reportError(ApiExecutor.ERROR_API, Action.LoadImages(bitmapPath, maskPath))
                return@launch
            }
            val current = uiState.value
            // The ?: keeps any originals already set. Loading a.png and m.png on an empty state
            // makes them the originals, and a later reset or a reload of c.png leaves a.png as the
            // original.
            uiState.value = SharedUiModel(
                current.originalBitmapFilePath ?: bitmapPath,
                current.originalMaskBitmapFilePath ?: maskPath,
                bitmap,
                mask,
                cropRect,
                bitmapPath,
                maskPath,
                null,
                isReset,
                false
            )
        }
    }

    /**
     * The crop step's result: the cropped image and mask become the pair being edited. With
     * isCropped the editor records the pair it leaves in its history.
     */
    fun removeBackground(
        croppedBitmap: Bitmap,
        croppedBitmapPath: String,
        croppedMaskBitmap: Bitmap,
        croppedMaskBitmapPath: String,
        cropRect: Rect?,
        isCropped: Boolean,
    ) {
        // Runs synchronously, with no file access. The crop step has already made the bitmaps and
        // paths; the originals carry over and the reset flag is cleared.
        val current = uiState.value
        uiState.value = SharedUiModel(
            current.originalBitmapFilePath,
            current.originalMaskBitmapFilePath,
            croppedBitmap,
            croppedMaskBitmap,
            cropRect,
            croppedBitmapPath,
            croppedMaskBitmapPath,
            null,
            false,
            isCropped
        )
    }

    /** The editor has taken the last pair in; the reset and crop flags are cleared. */
    fun consumeImages() {
        val current = uiState.value
        // Does nothing when both flags are already clear.
        if (current.shouldReset || current.shouldHandleCrop) {
            uiState.value = SharedUiModel.copy(current, null, null, null, null, null, null, null, null, false, false, 255)
        }
    }

    private fun setLoading(loading: Boolean) {
        val current = uiState.value
        uiState.value = SharedUiModel.copy(
            current, null, null, null, null, null, null, null,
            if (loading) FilterUiState.ResourceMessage(0) else null, false, false, 1023 - 128
        )
    }

    private suspend fun downloadBitmap(url: String): Bitmap? {
        // allowHardware(false) keeps Coil to software bitmaps, whose pixels can be copied and
        // drawn into a software canvas.
        val request = ImageRequest.Builder(context)
            .data(url)
            .allowHardware(false)
            .build()
        val result = context.imageLoader.execute(request)
        // A failed request is not a SuccessResult and yields null. copy makes a separate ARGB_8888
        // bitmap, so the recycle in removeBackground frees this copy rather than the drawable's
        // own bitmap.
        return (result as? SuccessResult)?.drawable?.toBitmap()?.let {
            it.copy(Bitmap.Config.ARGB_8888, false)
        }
    }
}
