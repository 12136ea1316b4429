/*
 * Drives a photo restoration screen whose single MutableStateFlow, uiState, is the only state
 * shared by every action. Construction starts restorePhoto right away: it uploads the input image,
 * decodes and stores the returned output, and records the input and output image ids.
 * getAnimeVideoIfNeeded needs both ids to request and download a video, and saveVideo needs the
 * downloaded file that step stores. Save and share actions branch on selectedTab, and failures
 * surface as a dialog event passed to reportError.
 */
package restore

import analytics.AnalyticsHub
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.remove.base.BaseViewModel
import com.google.android.gms.internal.ads.p00
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.ApiService
import network.executeAPICall
import app.remove.repository.AnimeRepository
import app.remove.repository.BitmapHandler
import share.ShareHelper
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.repository.SubscriptionRepository
import app.remove.state.DialogResult
import app.remove.state.FilterUiState
import util.decodeBitmap

class RestorationViewModel(
    bitmapHandler: BitmapHandler,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    call: ApiService,
    private val animeRepository: AnimeRepository,
) : BaseViewModel(context, call, bitmapHandler, subscriptionRepository) {

    /**
     * Starts from the handler's default image. Every later change goes through update and copy, so
     * fields not named in a copy keep their values.
     */
    val uiState = MutableStateFlow(RestorationUiState(imagePath = bitmapHandler.defaultImage()))

    /**
     * Runs the restoration as soon as the view model is created, so the screen never has to
     * trigger the first request.
     */
    init {
        restorePhoto()
    }

    /**
     * Clears only the message; isError is left as is, and only setLoadingProgress resets it.
     */
    fun clearErrorState() {
        uiState.update { currentState -> currentState.copy(message = null) }
    }

    fun shareResult(social: Int) {
        // Tab 1 holds the restored image, any other tab the generated video
        when (uiState.value.selectedTab) {
            // If outputPath is null or empty, nothing is shared and no analytics event is logged.
            1 -> uiState.value.outputPath.takeIf { !it.isNullOrEmpty() }?.let {
                ShareHelper.share(context, it, "image/*", social)
                AnalyticsHub.getInstance().client.logEvent(null, "RESTORATION_CLICK_SHARE_IMAGE", Bundle(), false)
            }

            else -> {
                // saveVideo logs its own save event first, so one share tap records both the
                // save-video and share-video events. Its block runs only after savedVideoPath is
                // set, so the path read inside is already filled.
                saveVideo {
                    ShareHelper.share(
                        context, uiState.value.savedVideoPath.orEmpty(), "video/*", social
                    )
                }
                AnalyticsHub.getInstance().client.logEvent(null, "RESTORATION_CLICK_SHARE_VIDEO", Bundle(), false)
            }

        }
    }

    /**
     * A null progress becomes resource id 0, as with the plain loading state restorePhoto shows.
     * Any call also resets isError to false.
     */
    fun setLoadingProgress(progress: Int?) {
        uiState.update { uiState ->
            uiState.copy(
                isError = false,
                message = FilterUiState.ResourceMessage(progress ?: 0)
            )
        }
    }

    /**
     * Once a downloaded videoUrl is stored, later calls do nothing. If the API succeeds but the
     * download fails, videoUrl stays empty and a later call tries again.
     */
    fun getAnimeVideoIfNeeded() {
        if (uiState.value.videoUrl.isNullOrEmpty()) {
            viewModelScope.launch {
                val inputImageId = uiState.value.imageId.orEmpty()
                val outputImageId = uiState.value.outputImageId.orEmpty()
                // Both ids come from a successful restorePhoto. Before that, the coroutine ends
                // without showing the loading message.
                if (inputImageId.isNotEmpty() && outputImageId.isNotEmpty()) {
                    setLoadingProgress(R.string.popup_loading_generate_video)
                    when (val response = executeAPICall { call.generateAnimeVideo(inputImageId, outputImageId, null) }) {
                        is CustomResult.Success -> {
                            val videoUrl = response.data.videoUrl
                            val downloadResult = runCatching {
                                withContext(Dispatchers.IO) {
                                    animeRepository.downloadAnimeVideo(videoUrl.orEmpty())
                                }
                            }
                            // The loading message is cleared here on success. On failure,
                            // clearErrorState below clears it before the error is reported.
                            downloadResult.onSuccess { dataFile ->
                                uiState.update { currentState ->
                                    currentState.copy(message = null, videoUrl = videoUrl, downloadUrl = dataFile)
                                }
                            }
                            if (downloadResult.exceptionOrNull() != null) {
                                clearErrorState()
                                reportError(1400, UiEvent.ShowErrorEvent)
                            }
                        }
                        is CustomResult.Error -> {
                            clearErrorState()
                            reportError(response.errorCode, UiEvent.ShowErrorEvent)
                        }
                    }
                }
            }
        }
    }

    /**
     * Both failure paths set isError and report a retry event. The final clearErrorState removes
     * the loading message that setLoadingProgress(null) set.
     */
    fun restorePhoto() {
        viewModelScope.launch {
            setLoadingProgress(null)

            val inputPart = p00.o(bitmapHandler.inputImage(), "input_image")
            when (val response = executeAPICall { call.restoreImage(inputPart) }) {
                is CustomResult.Success -> {
                    val bitmap = response.data.outputImage?.image?.let { decodeBitmap(context, it) }
                    // A null or undecodable image counts as a failure. The early return skips the
                    // state update and the final clearErrorState, so the message is cleared here
                    // first.
                    if (bitmap == null) {
                        uiState.update { it.copy(isError = true) }
                        clearErrorState()
                        reportError(1400, UiEvent.ShowRetryEvent)
                        return@launch
                    }
                    // The decoded bitmap is saved before the ids are stored, so outputPath and
                    // both ids arrive in one update.
                    val outputPath = bitmapHandler.saveBitmap(bitmap)
                    uiState.update { uiState ->
                        uiState.copy(
                            imageId = response.data.imageId,
                            outputImageId = response.data.outputImage?.imageId,
                            outputPath = outputPath
                        )
                    }
                }

                is CustomResult.Error -> {
                    uiState.update { it.copy(isError = true) }
                    reportError(1400, UiEvent.ShowRetryEvent)
                }
            }

            clearErrorState()
        }
    }

    /**
     * Only the video branch asks for the screen to close after saving, through closeOnSave.
     */
    fun onSaveClicked() {
        if (uiState.value.selectedTab == 1) {
            viewModelScope.launch { saveImage() }
            AnalyticsHub.getInstance().client.logEvent(null, "RESTORATION_CLICK_SAVE_IMAGE", Bundle(), false)
        } else {
            saveVideo(true)
        }
    }

    /**
     * If no file was downloaded yet (downloadUrl is null) or saving throws, the coroutine ends
     * silently and block is never run.
     */
    fun saveVideo(
        requestClose: Boolean = false,
        block: (() -> Unit)? = null,
    ) {
        AnalyticsHub.getInstance().client.logEvent(null, "RESTORATION_CLICK_SAVE_VIDEO", Bundle(), false)

        if (uiState.value.savedVideoPath.isNullOrEmpty()) {
            viewModelScope.launch {
                val downloadUrl = uiState.value.downloadUrl
                if (downloadUrl != null) {
                    runCatching {
                        withContext(Dispatchers.IO) {
                            animeRepository.saveAnimeVideoToGallery(downloadUrl)
                        }
                    }.onSuccess { videoPath ->
                        uiState.update { currentState ->
                            currentState.copy(savedVideoPath = videoPath, closeOnSave = requestClose)
                        }
                        block?.invoke()
                    }
                }
            }
        } else {
            // A video already saved is not written again; only closeOnSave is refreshed and block
            // runs at once on the caller's thread.
            uiState.update { currentState ->
                currentState.copy(closeOnSave = requestClose)
            }
            block?.invoke()
        }
    }

    /**
     * Saves the restored image to the gallery; the screen shows the saved-image dialog for it.
     */
    private suspend fun saveImage() {
        val outputPath = uiState.value.outputPath
        if (outputPath.isNullOrEmpty()) return
        // A thrown error or a null result from saveToGallery ends the method without changing
        // state.
        val saveResult = runCatching {
            withContext(Dispatchers.IO) {
                bitmapHandler.saveToGallery(bitmapHandler.loadBitmap(outputPath), context.getString(R.string.app_name))
            }
        }.getOrNull() ?: return
        uiState.update { it.copy(saveResult = saveResult) }
    }

    /**
     * Index 1 selects the image branch in shareResult and onSaveClicked; any other index selects
     * video.
     */
    fun selectTab(index: Int) {
        uiState.update { currentState -> currentState.copy(selectedTab = index) }
    }

    /**
     * Passed to reportError to pick the dialog: a retry event when restoration fails and an error
     * event when video generation or download fails.
     */
    sealed class UiEvent : DialogResult {
        object ShowRetryEvent : UiEvent()
        object ShowErrorEvent : UiEvent()
    }
}
