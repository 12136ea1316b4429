/*
 * Keeps one MutableStateFlow of the screen's state, which every action changes through update and
 * the screen observes. Construction starts processAnime, which posts the photo and appends the
 * downloaded styled image to results as the current result. generateVideo then attaches a video to
 * that result, and saveVideoToGallery adds the video's gallery path; both go through
 * replaceResult. Failures clear the loading message, set hasError and pass reportError the Action
 * naming the failed step. retry uses the tab and the current result to pick which step runs again,
 * and save and share act on the selected tab.
 */
package anime.result

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.network.ApiExecutor
import app.network.ApiService
import app.remove.base.BaseViewModel
import app.remove.repository.AnimeRepository
import app.remove.repository.BitmapHandler
import app.remove.repository.RemoteConfigRepository
import app.remove.state.DialogResult
import app.remove.state.FilterUiState
import com.google.android.gms.internal.ads.p00
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import share.ShareHelper
import java.io.File

/**
 * The anime result screen: the picked photo in the style kept in AnimeRepository (api/imagen/v1),
 * every result made on this screen (refresh adds one; undo and redo move between them), the video
 * made from the current result (api/video/v1/generate, downloaded into filesDir/videos), saving
 * and sharing. Processing starts as soon as the view model is built.
 */
class AnimeResultViewModel(
    bitmapHandler: BitmapHandler,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    call: ApiService,
    val animeRepository: AnimeRepository,
) : BaseViewModel(context, call, bitmapHandler, subscriptionRepository) {

    @JvmField
    val stateFlow = MutableStateFlow(
        AnimeResultUiModel().copy(originalImagePath = bitmapHandler.tempInputFile().absolutePath)
    )

    /**
     * Whether the image and video tabs are offered: read once, from whether the anime transform
     * config is on.
     */
    val lazyInitialState = lazy { RemoteConfigRepository.animeConfig.enable }

    /**
     * Names the failed step for reportError, which failWith calls together with the error code.
     */
    sealed class Action : DialogResult {
        /** The styled image could not be made; retrying runs processAnime again. */
        object ImageError : Action()

        /** The video could not be made or downloaded; retrying runs generateVideo again. */
        object VideoError : Action()
    }

    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so stateFlow is
     * already built here; placed above it, processAnime would read an uninitialised field.
     */
    init {
        processAnime()
    }

    /**
     * Posts the picked photo with the kept style and adds the styled image as the current result.
     * Without a kept style the screen is told to close.
     */
    fun processAnime() {
        val styleId = animeRepository.selection.effect?.styleId
        // A null or empty style only tells the screen to close; no loading message is shown and no
        // request is sent.
        if (styleId.isNullOrEmpty()) {
            stateFlow.update { it.copy(isEffectNotExists = true) }
            return
        }
        viewModelScope.launch {
            stateFlow.update {
                // Clearing hasError here means a retry leaves the error state as soon as the new
                // request starts.
                it.copy(progressLoading = FilterUiState.ResourceMessage(R.string.popup_loading_anime), hasError = false)
            }
            val image = p00.o(File(stateFlow.value.originalImagePath), "image")
            val style = MultipartBody.Part.createFormData("style", styleId)
            // The request object is kept so the error branch can await its raw response again and
            // read the status and headers.
            val request = call.generateAnime(image, style, null, null, null)
            when (val result = ApiExecutor.execute { request }) {
                is CustomResult.Success -> {
                    val output = result.data.outputImage
                    // A missing output, a missing image url and a failed download all end as
                    // ImageError with ERROR_API.
                    val path = output?.image?.let { downloadImage(it) }
                    if (path == null) {
                        failWith(ApiExecutor.ERROR_API, Action.ImageError)
                        return@launch
                    }
                    // The new result holds only its image: no gallery uri and empty video fields,
                    // so generateVideo will still make its video and saveVideoToGallery has
                    // nothing to copy yet.
                    val media = AnimeMediaResult(path, null, output.imageId.orEmpty(), "", "", "")
                    // The refresh tooltip keeps showing until the IS_ANIME_REFRESH_TOOLTIP_SHOWED
                    // flag in the snap_edit preferences is true; this class only reads that flag.
                    val tooltipShown = IxveLioApplication.instance
                        .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                        .getBoolean("IS_ANIME_REFRESH_TOOLTIP_SHOWED", false)
                    // Results are appended, not replaced: after the first image and two refreshes,
                    // results holds three entries and the third is current. imageId is the input
                    // image's id, which generateVideo sends later.
                    stateFlow.update {
                        it.copy(
                            results = it.results + media,
                            currentResult = media,
                            imageId = result.data.imageId.orEmpty(),
                            progressLoading = null,
                            animeResultTab = TAB_IMAGE,
                            showRefreshTooltip = !tooltipShown,
                        )
                    }
                }

                is CustomResult.Error -> {
                    // A 429 with a numeric Retry-After (for example "30" gives 30) is shown as an
                    // error with retryAfter set and is not reported. Any other error, or a
                    // Retry-After given as a date, goes through failWith.
                    val retryAfter = retryAfterSeconds(request)
                    if (retryAfter != null) {
                        stateFlow.update { it.copy(progressLoading = null, hasError = true, retryAfter = retryAfter) }
                    } else {
                        failWith(result.errorCode, Action.ImageError)
                    }
                }
            }
        }
    }

    /**
     * Makes the video of the current result and downloads it, once per result.
     */
    fun generateVideo() {
        val current = stateFlow.value.currentResult ?: return
        // A result whose video is already downloaded is skipped, so each result's video is made
        // only once.
        if (current.videoInternalStoragePath.isNotEmpty()) return
        viewModelScope.launch {
            stateFlow.update {
                it.copy(progressLoading = FilterUiState.ResourceMessage(R.string.popup_loading_generate_video), hasError = false)
            }
            val inputImageId = stateFlow.value.imageId
            val styleId = animeRepository.selection.effect?.styleId
            // Sends the input image id stored by processAnime, the current result's output id and
            // the style, which may be null at this point.
            when (val result = ApiExecutor.execute { call.generateAnimeVideo(inputImageId, current.outputImageId, styleId) }) {
                is CustomResult.Success -> {
                    val videoUrl = result.data.videoUrl.orEmpty()
                    // An empty url or a failed download leaves videoPath null or empty, and the
                    // call ends as VideoError.
                    val videoPath = runCatching { animeRepository.downloadAnimeVideo(videoUrl) }.getOrNull()
                    if (videoPath.isNullOrEmpty()) {
                        failWith(ApiExecutor.ERROR_API, Action.VideoError)
                        return@launch
                    }
                    val updated = AnimeMediaResult(
                        current.animeImagePath, current.animeImageGalleryUri, current.outputImageId,
                        videoUrl, current.videoGalleryPath, videoPath,
                    )
                    // current was captured before the launch. If the user moved to another result
                    // in the meantime, only that result's entry in results gains the video, and
                    // currentResult stays as it is.
                    replaceResult(current, updated)
                    stateFlow.update { it.copy(progressLoading = null) }
                }

                is CustomResult.Error -> failWith(result.errorCode, Action.VideoError)
            }
        }
    }

    /** Makes another result in the same style. */
    fun refresh() = processAnime()

    /** Runs again what failed: the video on the video tab once an image exists, else the image. */
    fun retry() {
        val state = stateFlow.value
        // Example: if the first image failed, currentResult is null, so retry runs processAnime
        // even on the video tab.
        if (state.currentResult != null && state.animeResultTab != TAB_IMAGE) generateVideo() else processAnime()
    }

    /** Shows the tab TAB_IMAGE or TAB_VIDEO. */
    fun startProcessing() = processAnime()

    /**
     * startProcess, startProcessing and refresh all run processAnime.
     */
    fun startProcess() = processAnime()

    fun setMode(mode: Int) = selectTab(mode)

    fun download() = saveResult()

    fun selectTab(tab: Int) = stateFlow.update { it.copy(animeResultTab = tab) }

    fun selectImageTab() = selectTab(TAB_IMAGE)

    fun selectVideoTab() = selectTab(TAB_VIDEO)

    /** Saves what the current tab shows: the styled image, or the video. */
    fun saveResult() {
        // Any tab value other than TAB_IMAGE saves the video, with no share afterwards.
        if (stateFlow.value.animeResultTab == TAB_IMAGE) saveImageToGallery() else saveVideoToGallery(null)
    }

    fun saveImageToGallery() {
        // The save runs on Dispatchers.IO inside viewModelScope, so clearing the view model
        // cancels it.
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(Dispatchers.IO, block = SaveImageToGalleryCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Copies the downloaded video into the gallery once; then runs next (a share), if any. The
     * saved message shows only for a save the user asked for.
     */
    fun saveVideoToGallery(next: (() -> Unit)?) {
        val current = stateFlow.value.currentResult ?: return
        // If the video is already in the gallery, nothing is copied again and no saved message
        // shows; a pending share runs at once.
        if (current.videoGalleryPath.isNotEmpty()) {
            next?.invoke()
            return
        }
        // If no video has been downloaded yet, nothing is saved and next is not run.
        if (current.videoInternalStoragePath.isEmpty()) return
        viewModelScope.launch {
            // A failed copy ends quietly: no message, no next, and the state is unchanged.
            val galleryPath = runCatching {
                withContext(Dispatchers.IO) {
                    animeRepository.saveAnimeVideoToGallery(current.videoInternalStoragePath)
                }
            }.getOrNull() ?: return@launch
            val updated = AnimeMediaResult(
                current.animeImagePath, current.animeImageGalleryUri, current.outputImageId,
                current.videoUrl, galleryPath, current.videoInternalStoragePath,
            )
            replaceResult(current, updated)
            if (next == null) stateFlow.update { it.copy(showVideoSavedMessage = true) } else next()
        }
    }

    fun shareToInstagram() = share(ShareHelper.INSTAGRAM)

    fun shareToMessenger() = share(ShareHelper.MESSENGER)

    fun navigateToFacebookStory() = share(ShareHelper.FACEBOOK)

    fun navigateToWhatsApp() = share(ShareHelper.WHATSAPP)

    fun shareToOthers() = share(ShareHelper.OTHERS)

    /**
     * The image tab shares the styled image (its gallery copy once saved); the video tab saves
     * the video to the gallery first and shares that copy.
     */
    private fun share(target: Int) {
        val state = stateFlow.value
        val current = state.currentResult ?: return
        if (state.animeResultTab == TAB_IMAGE) {
            // Uses the gallery uri once the image is saved; otherwise it uses the cache file that
            // downloadImage wrote.
            val path = current.animeImageGalleryUri?.toString() ?: current.animeImagePath
            ShareHelper.share(context, path, "image/*", target)
        } else {
            // The share runs only after the gallery copy exists, and never if saveVideoToGallery
            // stops early.
            val shareVideo = ShareVideoAction(this, target)
            saveVideoToGallery { shareVideo.invoke() }
        }
    }

    private suspend fun failWith(errorCode: Int, event: Action) {
        // Clears loading and sets the error flag first, then passes the code and the step to
        // reportError.
        stateFlow.update { it.copy(progressLoading = null, hasError = true) }
        reportError(errorCode, event)
    }

    /** Puts updated in place of old in the results, and as the current result if old was. */
    private fun replaceResult(old: AnimeMediaResult, updated: AnimeMediaResult) {
        // Matching uses ==, so every entry equal to old is replaced, not only the first one.
        stateFlow.update { state ->
            state.copy(
                results = state.results.map { if (it == old) updated else it },
                currentResult = if (state.currentResult == old) updated else state.currentResult,
            )
        }
    }

    /** Downloads a result image into the cache; null when the download fails. */
    private suspend fun downloadImage(url: String): String? = withContext(Dispatchers.IO) {
        runCatching {
            // A response without a body gives null, and so does any exception that runCatching
            // catches.
            val body = call.fetchUrl(url).body() ?: return@runCatching null
            val dir = File(context.cacheDir, "anime").apply { mkdirs() }
            // Each file is named by the current time in milliseconds, so every result gets its own
            // file in cacheDir/anime.
            val file = File(dir, System.currentTimeMillis().toString() + ".png")
            body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            file.absolutePath
        }.getOrNull()
    }

    /** The wait a rate-limited answer (HTTP 429) asks for, from its Retry-After header. */
    private suspend fun retryAfterSeconds(request: kotlinx.coroutines.Deferred<retrofit2.Response<*>>): Long? =
        runCatching { request.await() }.getOrNull()
            ?.takeIf { it.code() == 429 }
            ?.headers()?.get("Retry-After")?.toLongOrNull()

    companion object {
        // These are the values kept in animeResultTab; TAB_IMAGE also decides what save, share and
        // retry act on.
        const val TAB_IMAGE = 1
        const val TAB_VIDEO = 2

        /**
         * The Java callers' update: each set bit of mask keeps that field from the current state (1
         * currentResult, 2 progressLoading, 4 showImageSavedMessage, 8 showVideoSavedMessage, 16
         * hasError). A new current result also replaces the one it was made from in results.
         */
        @JvmStatic
        fun updateState(
            viewModel: AnimeResultViewModel,
            currentResult: AnimeMediaResult?,
            progressLoading: FilterUiState.ResourceMessage?,
            showImageSavedMessage: Boolean,
            showVideoSavedMessage: Boolean,
            hasError: Boolean,
            mask: Int,
        ) {
            val old = viewModel.stateFlow.value.currentResult
            // When bit 1 is clear, the new result first replaces the old one in results, so the
            // list and currentResult stay in step.
            if (mask and 1 == 0 && old != null && currentResult != null) viewModel.replaceResult(old, currentResult)
            // Example: mask 6 (2 + 4) keeps progressLoading and showImageSavedMessage and takes
            // currentResult, showVideoSavedMessage and hasError from the arguments; mask 31 keeps
            // everything.
            viewModel.stateFlow.update {
                it.copy(
                    currentResult = if (mask and 1 != 0) it.currentResult else currentResult,
                    progressLoading = if (mask and 2 != 0) it.progressLoading else progressLoading,
                    showImageSavedMessage = if (mask and 4 != 0) it.showImageSavedMessage else showImageSavedMessage,
                    showVideoSavedMessage = if (mask and 8 != 0) it.showVideoSavedMessage else showVideoSavedMessage,
                    hasError = if (mask and 16 != 0) it.hasError else hasError,
                )
            }
        }
    }
}
