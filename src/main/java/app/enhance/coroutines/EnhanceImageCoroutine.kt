/*
 * Runs one image-enhancement request for a view model and writes every outcome back into that view
 * model's fields, flows and channels. For non-pro users, a cached result for the same factor is
 * restored without a network call. Otherwise it shows a loading state, times the upload with a
 * Firebase trace and sends the image through the enhance call inside ApiExecutor.safeApiCall. On
 * success it picks a scale factor, saves and caches the enhanced bitmap, publishes its path, and
 * builds face thumbnails and image preloads when faces come back. On failure it hides the loader
 * and hands the view model a RetryEnhance for the same factor.
 */
package app.enhance.coroutines

import android.graphics.Bitmap
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.event.EnhanceEvent
import app.network.ApiExecutor
import app.network.UploadListener
import app.network.UploadStatus
import app.remove.repository.RemoteConfigRepository
import app.remove.model.ErrorType
import app.remove.state.DialogState
import app.remove.state.FilterUiState
import app.ui.util.IsProUserCoroutine
import app.util.fetchBitmap
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.google.android.gms.internal.ads.p00
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult

/**
 * factor is the requested zoom factor and, as a string, the cache key; the isPro parameter only
 * decides whether the cache is consulted.
 */
class EnhanceImageCoroutine(
    private val viewModel: EnhanceImageViewModel,
    private val factor: Int,
    private val isPro: Boolean
) {

    /**
     * Returns early on a cache hit, a transport error or an API error; only the full success path
     * clears isProcessingFlow and sets enhanceCompleted.
     */
    suspend fun enhanceImage() {
        val viewModel = viewModel
        val factor = factor
        val zoomFactor = factor
        // Cache lookup by the factor's string form, so factor 2 reads the entry stored under "2".
        val cacheElement = viewModel.faceSizeCache[factor.toString()]

        // Pro users skip the cache and always send a fresh request.
        if (cacheElement != null && !isPro) {
            viewModel.scaleFactor = cacheElement.scaleFactor
            viewModel.faceResponses = cacheElement.additionalFaces

            viewModel.originalImagePath = cacheElement.originalImagePath
            viewModel.enhancedImagePath = cacheElement.enhancedImagePath

            // Re-applies the current editor state once the restored paths and faces are in place.
            viewModel.switchEditorState(viewModel.editorState)
            viewModel.stateSource.value = FilterUiState.Hidden
            viewModel.saveChannel.send(EnhanceEvent.Finished)

            return
        }

        // The loading message and Started event go out before the trace and the request begin.
        viewModel.stateSource.value = FilterUiState.ResourceMessage(R.string.popup_loading_enhancing)
        viewModel.saveChannel.send(EnhanceEvent.Started)

        // Pro status is queried again here to choose the trace name; the request block queries it
        // once more to pick enhanceProAsync or enhanceAsync.
        val isPro = runBlocking { IsProUserCoroutine().invoke() }
        val firebaseTrace = if (isPro) {
            Firebase.performance.newTrace("start_enhance_pro")
        } else {
            Firebase.performance.newTrace("start_enhance_standard")
        }
        firebaseTrace.start()

        // Upload progress is forwarded to the view model as Started and Completed statuses.
        val callback = object : UploadListener {
            override fun onUploadStarted() {
                viewModel.enhanceFinished(UploadStatus.Started)
            }

            override fun onUploadCompleted() {
                viewModel.enhanceFinished(UploadStatus.Completed)
            }
        }
        val response = ApiExecutor.safeApiCall {
            val pro = runBlocking { IsProUserCoroutine().invoke() }
            // The zoom factor travels as a plain multipart form field next to the image part.
            val zoomFactorPart = MultipartBody.Part.createFormData("zoom_factor", zoomFactor.toString())

            val bitmap = viewModel.bitmapProcessor.getInputFile()

            val inputImage = p00.o(
                bitmap,
                "input_image"
            )

            if (pro) {
                viewModel.enhanceCall.enhanceProAsync(zoomFactorPart, inputImage, callback)
            } else {
                viewModel.enhanceCall.enhanceAsync(zoomFactorPart, inputImage, callback)
            }
        }

        // The metric is 1 only for a Success whose error text is null or empty, so API-level
        // errors count as failures; the trace stops before any branching, so every outcome is
        // recorded.
        firebaseTrace.putMetric(
            "is_success",
            if (response is CustomResult.Success && response.data.error.isNullOrEmpty()) 1L else 0L,
        )
        firebaseTrace.stop()

        // Only a CustomResult.Error with a non-null code is reported; any other non-success result
        // just hides the loader and returns.
        if (response !is CustomResult.Success) {
            viewModel.stateSource.value = FilterUiState.Hidden
            val errorCode = (response as? CustomResult.Error)?.errorCode
            if (errorCode != null) {
                viewModel.reportError(errorCode, RetryEnhance(factor))
            }
            return
        }

        // The transport succeeded but the server sent error text, which is shown as an API error
        // dialog with a retry for the same factor.
        if (!response.data.error.isNullOrEmpty()) {
            viewModel.stateSource.value = FilterUiState.Hidden
            viewModel.resultChannel.send(
                DialogState.Error(
                    ErrorType.API,
                    response.data.error,
                    RetryEnhance(factor)
                )
            )
            return
        }

        // face_count is logged as a string and is 0 when additionalFaces is null.
        val faceCount = response.data.additionalFaces.orEmpty().size
        val bundle = Bundle()
        val eventParams = bundleOf(Pair("face_count", faceCount.toString()))
        bundle.putAll(eventParams)

        Firebase.analytics.logEvent("EDITOR_ENHANCE_SUCCESS", bundle)

        // A size that cannot be read counts as 0 for both sides, which keeps maxSide within the
        // limit.
        val path = viewModel.bitmapProcessor.getImageSize(viewModel.originalImagePath.orEmpty())
        val maxSide = Integer.max(path?.first ?: 0, path?.second ?: 0)
        val maxResolution = RemoteConfigRepository.getEnhanceImageConfig().upscaleMaxImageSize ?: 1000

        // Scale 2 applies only when factor is 2 and the longest side is at most the configured
        // maximum, defaulting to 1000. With a 1000 maximum, 800x600 gives 2, 1200x900 gives 1, and
        // factor 4 always gives 1.
        viewModel.scaleFactor = if (maxSide <= maxResolution && factor == 2) {
            2
        } else {
            1
        }

        val outputImages = response.data.outputImages

        // If the output list holds any non-null entry, its first entry is fetched; otherwise the
        // original image is reloaded as the result.
        val enhancedBitmap = if (outputImages.orEmpty().filterNotNull().isNotEmpty()) {
            outputImages.orEmpty().firstOrNull()?.let {
                fetchBitmap(viewModel.context, it)
            }
        } else {
            viewModel.bitmapProcessor.loadBitmap(viewModel.originalImagePath.orEmpty())
        }

        enhancedBitmap?.let {
            // Only the saved path is kept, so the scaled bitmap is recycled, and a cache entry is
            // written only when both paths exist.
            val resizedBitmap = Bitmap.createScaledBitmap(it, it.width * viewModel.scaleFactor, it.height * viewModel.scaleFactor, true)
            viewModel.enhancedImagePath = viewModel.bitmapProcessor.saveBitmap(resizedBitmap)
            resizedBitmap.recycle()
            if (viewModel.enhancedImagePath != null && viewModel.originalImagePath != null) {
                viewModel.faceSizeCache[factor.toString()] = EnhanceImageViewModel.EnhanceResponse(
                    viewModel.originalImagePath.orEmpty(),
                    viewModel.enhancedImagePath.orEmpty(),
                    viewModel.scaleFactor,
                    response.data.additionalFaces.orEmpty(),
                )
            }
        }
        // Faces are stored even if no enhanced bitmap could be produced.
        viewModel.faceResponses = response.data.additionalFaces.orEmpty()

        // Only the Idle state with index 0 updates the path flows directly; any other state is
        // re-applied instead.
        if (viewModel.editorState == EnhanceImageViewModel.EnhanceState.Idle && viewModel.selectedIndex == 0) {
            viewModel.enhancedImagePathFlow.value = viewModel.enhancedImagePath
            // Without an output image the additional faces are enhanced separately
            if (response.data.outputImages.orEmpty().filterNotNull().isEmpty() && viewModel.faceResponses.isNotEmpty()) {
                val selectedFaces = mapOf(0 to 0)
                // The face enhancement runs on IO in viewModelScope, and its job is kept in
                // enhanceFacesJob.
                viewModel.enhanceFacesJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.enhanceFaces(selectedFaces)
                }
            } else {
                // When output images exist, the enhanced path is also published as the result
                // path.
                viewModel.resultImagePathFlow.value = viewModel.enhancedImagePath
            }
        } else {
            viewModel.switchEditorState(viewModel.editorState)
        }

        if (response.data.additionalFaces.orEmpty().isNotEmpty()) {
            // numOfModels defaults to 0 when absent.
            val numOfModels = response.data.numOfModels ?: 0
            val enhancedPath = viewModel.enhancedImagePath ?: ""
            val faceResponses = viewModel.faceResponses
            val scaleFactor = viewModel.scaleFactor
            val faces = ArrayList<EnhanceImageViewModel.FaceItem>()

            // Cut every detected face out of the enhanced image as a thumbnail
            val enhanced = viewModel.bitmapProcessor.loadBitmap(enhancedPath)
            for (faceResponse in faceResponses) {
                // Responses without a faceId produce no thumbnail.
                val faceId = faceResponse.faceId
                if (faceId != null) {
                    val box = faceResponse.box?.filterNotNull() ?: emptyList()
                    if (box.size < 4) continue
                    // Box values are x, y, width and height in unscaled pixels, so they are
                    // multiplied by the scale factor. For example, [10, 20, 50, 60] at scale 2
                    // crops 100x120 at (20, 40). A box of fewer than four values is skipped; the
                    // box must lie inside the image, or createBitmap throws.
                    val cropped = Bitmap.createBitmap(
                        enhanced,
                        box[0] * scaleFactor,
                        box[1] * scaleFactor,
                        box[2] * scaleFactor,
                        box[3] * scaleFactor
                    )
                    // Each crop is scaled to a square whose side is the additional_face_size
                    // dimension in pixels.
                    val thumbnail = Bitmap.createScaledBitmap(
                        cropped,
                        viewModel.bitmapProcessor.getAppContext().resources
                            .getDimensionPixelSize(R.dimen.additional_face_size),
                        viewModel.bitmapProcessor.getAppContext().resources
                            .getDimensionPixelSize(R.dimen.additional_face_size),
                        true
                    )
                    // hasFaces records whether this response lists face images of its own.
                    val hasFaces = !faceResponse.faces.isNullOrEmpty()
                    faces.add(EnhanceImageViewModel.FaceItem(faceId, thumbnail, hasFaces))
                }
            }
            // The full enhanced bitmap is recycled only after every crop has been taken from it.
            enhanced.recycle()
            viewModel.additionalFacesFlow.value = EnhanceImageViewModel.AdditionalFaceState(numOfModels, faces)

            // Preload the images of all additional faces
            runBlocking {
                // The face entries of all responses are flattened, and each is loaded through Coil
                // on IO with hardware bitmaps off and disk caching on; runBlocking waits for every
                // launch before the loader is hidden.
                viewModel.faceResponses.map { it.faces ?: emptyList() }.flatten().forEachIndexed { _, face ->
                    launch(Dispatchers.IO) {
                        val request = ImageRequest.Builder(viewModel.context)
                            .data(face)
                            .allowHardware(false)
                            .diskCachePolicy(CachePolicy.ENABLED)
                            .build()
                        viewModel.imageLoader.execute(request)
                    }
                }
            }
            viewModel.stateSource.value = FilterUiState.Hidden
            viewModel.saveChannel.send(EnhanceEvent.Finished)
        } else {
            viewModel.stateSource.value = FilterUiState.Hidden
            // FirstResult goes out once per view model, before Finished, and only on the path
            // without faces; the flag is set afterwards.
            if (!viewModel.hasShownFirstResult) {
                viewModel.saveChannel.send(EnhanceEvent.FirstResult)
            }
            viewModel.saveChannel.send(EnhanceEvent.Finished)
            viewModel.hasShownFirstResult = true
        }

        // Reached only after a successful response has been fully applied.
        viewModel.isProcessingFlow.value = false
        viewModel.enhanceCompleted = true
    }
}
