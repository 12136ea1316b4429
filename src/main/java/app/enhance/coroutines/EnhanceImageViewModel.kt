/*
 * The view model keeps every path, flag and flow of the enhance screen in one place and passes
 * itself to EnhanceImageCoroutine, which runs each enhance request. The aliases near the end give
 * the same fields the names that coroutine code uses, so a read or write under either name reaches
 * the same state. Work runs in viewModelScope, mostly on Dispatchers.IO, and each request or face
 * paste keeps loadingStateFlow true until it ends. The screen hears about results through
 * saveChannel's events and through the three image-path flows, which switchEditorState and the
 * face paste rewrite for either the whole image or one face.
 */
package app.enhance.coroutines

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.event.EnhanceEvent
import app.network.ApiService
import app.network.ProgressCallback
import app.network.UploadStatus
import app.remove.base.BaseViewModel
import app.remove.repository.BitmapHandler
import app.remove.repository.saveBitmapToGallery
import app.remove.save.SaveResult
import app.ui.util.IsProUserCoroutine
import app.util.fetchBitmap
import coil.ImageLoader
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.AdditionFaceResponse
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref

/**
 * The enhance screen's state. The picked image (the temp input file) is enhanced 2x on start; the
 * slider compares originalImagePathFlow (before) with resultImagePathFlow (after), and
 * enhancedImagePathFlow is the plain enhanced image shown while faces are pasted on. When the
 * service finds faces, each comes with enhanced versions from up to three models: picking a model
 * pastes those versions onto the image (swapFaces). A face picked in the strip is compared up
 * close (EnhanceState.FaceSelected).
 */
class EnhanceImageViewModel(
    bitmapHandler: BitmapHandler,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    call: ApiService,
    val imageLoader: ImageLoader
) : BaseViewModel(context, call, bitmapHandler, subscriptionRepository) {

    /**
     * editorState keeps the last state asked for; enhanceFaces applies a FaceSelected state again
     * after a paste, so the close-up shows the newly pasted faces.
     */
    sealed class EnhanceState {
        /** The whole image is compared. */
        object Idle : EnhanceState()

        /** One face is compared up close. */
        data class FaceSelected(@JvmField val faceId: Int) : EnhanceState()
    }

    /** A face found in the image: its id, a thumbnail cut from the enhanced image, and whether the service sent enhanced versions of it. */
    data class FaceItem(val faceId: Int, val thumbnail: Bitmap, val hasFaces: Boolean)

    /** How many face models the service used, and the faces it found. */
    data class AdditionalFaceState(val modelCount: Int, @JvmField val faces: List<FaceItem>)

    /** One enhance result, kept per factor so asking for the same factor again needs no request. */
    data class EnhanceResponse(
        val originalImagePath: String,
        val enhancedImagePath: String,
        val scaleFactor: Int,
        val additionalFaces: List<AdditionFaceResponse>
    )

    /** The screen's events; queued while the screen is stopped. */
    val saveChannel = Channel<EnhanceEvent>(Channel.UNLIMITED)
    /**
     * receiveAsFlow hands each event to one collector, once; with the unlimited buffer, send never
     * waits, so events sent while nobody collects stay queued.
     */
    val enhanceEventFlow = saveChannel.receiveAsFlow()

    val faceSizeCache = HashMap<String, EnhanceResponse>()
    /**
     * crop multiplies the face box by this, so at 1 the box is used as it stands.
     */
    var scaleFactor = 1
    /**
     * While this is empty, changeModel pastes nothing and a picked face finds no box, so the view
     * stays unchanged.
     */
    var faceResponses: List<AdditionFaceResponse> = emptyList()
    var originalImagePath: String? = null
    var enhancedImagePath: String? = null
    var editorState: EnhanceState = EnhanceState.Idle
    /** The picked face model, 0 to 2 (option 1 to 3). */
    var selectedIndex = 0
    /**
     * Kept so changeModel can cancel a paste still running before it starts the next model's
     * paste.
     */
    var enhanceFacesJob: Job? = null
    var hasShownFirstResult = false
    var enhanceCompleted = false
    var imageSaved = false

    @JvmField
    var savedResult: SaveResult? = null

    val originalImagePathFlow = MutableStateFlow<String?>(null)
    val enhancedImagePathFlow = MutableStateFlow<String?>(null)
    val resultImagePathFlow = MutableStateFlow<String?>(null)
    /**
     * Starts with a model count of 3 and no faces, so the face strip is empty until this state is
     * replaced.
     */
    val additionalFacesFlow = MutableStateFlow(AdditionalFaceState(3, emptyList()))

    @JvmField
    val additionalFaceStateFlowView: StateFlow<AdditionalFaceState> = additionalFacesFlow.asStateFlow()

    /** True while a result is being made: faces can't be picked and nothing can be saved. */
    @JvmField
    val loadingStateFlow = MutableStateFlow(false)

    // The factor of the last enhance asked for, repeated by retry.
    private var lastFactor = 2

    // The whole result (with the picked model's faces), which a picked face is cut from.
    private var fullResultPath: String? = null

    init {
        // Runs at construction, so the first enhance starts as soon as the view model exists.
        loadInitialBitmap()
    }

    /** Reads the picked image and enhances it 2x; a missing image reports LoadFailed. */
    fun loadInitialBitmap() {
        viewModelScope.launch(Dispatchers.IO) {
            val file = bitmapHandler.tempInputFile()
            // A file that exists but does not decode counts as missing; the decoded bitmap serves
            // only this check and is dropped.
            if (!file.exists() || BitmapFactory.decodeFile(file.absolutePath) == null) {
                saveChannel.send(EnhanceEvent.LoadFailed)
                // originalImagePath stays null here, which is how retry knows to read the image
                // again.
                return@launch
            }
            originalImagePath = file.absolutePath
            originalImagePathFlow.value = file.absolutePath
            enhanceImage(2)
        }
    }

    /**
     * Asks for the given upscale factor (2 or 4). 4 is for premium users: false when the user
     * must get premium first, true when the enhance has started.
     */
    fun selectUpscalePreset(factor: Int): Boolean {
        // Only factor 4 is checked; 2 or any other factor starts at once. Example: a non-premium
        // user asking for 4 gets false, and nothing starts.
        if (factor == 4 && !isPro()) return false
        enhanceContent(factor)
        return true
    }

    fun enhanceContent(factor: Int) {
        // Each call launches its own coroutine, so two quick calls run two enhances.
        viewModelScope.launch(Dispatchers.IO) { enhanceImage(factor) }
    }

    /** Repeats the step that failed: reading the image, or the last enhance. */
    fun retry() {
        // Example: after a failed 4x enhance, originalImagePath is set, so 4 is asked for again;
        // with no readable image, the read is repeated instead.
        if (originalImagePath == null) loadInitialBitmap() else enhanceContent(lastFactor)
    }

    private suspend fun enhanceImage(factor: Int) {
        // Recorded before the request, so a request that fails is retried with the same factor.
        lastFactor = factor
        // Cleared so that a face picked later is cut from the new result, and so that
        // switchEditorState(Idle) pastes the picked model's faces again.
        fullResultPath = null
        loadingStateFlow.value = true
        try {
            EnhanceImageCoroutine(this, factor, false).enhanceImage()
        } catch (e: Exception) {
            Timber.tag("LogService").e(e, "Unable to enhance image")
            stateSource.value = app.remove.state.FilterUiState.Hidden
            reportError(1400, EnhanceImageFactor(factor))
        } finally {
            loadingStateFlow.value = false
        }
    }

    /** Shows how far the upload is: uploading, then enhancing. */
    fun enhanceFinished(status: UploadStatus) {
        // The IntRef carries the chosen message's string id into UpdateUploadProgressAction.
        val progress = Ref.IntRef()
        // Started picks the uploading message; every other status picks the enhancing one.
        progress.element = if (status == UploadStatus.Started) {
            R.string.popup_loading_uploading
        } else {
            R.string.popup_loading_enhancing
        }
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(
            Dispatchers.Main,
            block = UpdateUploadProgressAction(this, progress, null) as suspend CoroutineScope.() -> Unit
        )
    }

    /** Picks face model index (0 to 2) and pastes that model's faces onto the image. */
    fun changeModel(index: Int) {
        // Set before the job starts, so the re-paste check in switchEditorState(Idle) already sees
        // the new model.
        selectedIndex = index
        enhanceFacesJob?.cancel()
        enhanceFacesJob = viewModelScope.launch(Dispatchers.IO) {
            // Every face gets the same model index; faces with a null id are dropped, and
            // duplicate ids collapse into one entry. Example: faces 1 and 2 with index 2 give
            // {1=2, 2=2}.
            enhanceFaces(faceResponses.mapNotNull { face -> face.faceId?.let { it to index } }.toMap())
        }
    }

    /** Pastes, for each face id, the enhanced version at the given model index onto the image. */
    suspend fun enhanceFaces(selectedFaces: Map<Int, Int>) {
        loadingStateFlow.value = true
        try {
            swapFaces(selectedFaces)
            // The pasted result is whatever swapFaces left in resultImagePathFlow; the close-ups
            // and saving then read it from fullResultPath.
            fullResultPath = resultImagePathFlow.value
        } catch (e: Exception) {
            Timber.tag("LogService").e(e, "Unable to paste the enhanced faces")
            // On failure the after-image falls back to the plain enhanced image, while
            // fullResultPath keeps its earlier value.
            resultImagePathFlow.value = enhancedImagePath
        } finally {
            loadingStateFlow.value = false
        }
        // Only a FaceSelected state is applied again; the whole-image view keeps what swapFaces
        // showed.
        if (editorState != EnhanceState.Idle) switchEditorState(editorState)
    }

    /** Shows the whole image or one face, from the current paths. */
    fun switchEditorState(state: EnhanceState) {
        editorState = state
        viewModelScope.launch(Dispatchers.IO) {
            when (state) {
                is EnhanceState.Idle -> {
                    originalImagePathFlow.value = originalImagePath
                    enhancedImagePathFlow.value = enhancedImagePath
                    // The paste runs again only for a model other than 0, with faces known and no
                    // pasted result for this enhance; otherwise the stored result is shown.
                    if (selectedIndex != 0 && faceResponses.isNotEmpty() && fullResultPath == null) {
                        // A new result: the picked model's faces go onto it again.
                        changeModel(selectedIndex)
                    } else {
                        resultImagePathFlow.value = fullResultPath ?: enhancedImagePath
                    }
                }

                is EnhanceState.FaceSelected -> {
                    // A face needs at least four box values, used by crop as left, top, width and
                    // height; with any piece missing, the views stay as they were.
                    val box = faceResponses.firstOrNull { it.faceId == state.faceId }?.box?.filterNotNull()
                    val original = originalImagePath?.let { BitmapFactory.decodeFile(it) }
                    val result = (fullResultPath ?: enhancedImagePath)?.let { BitmapFactory.decodeFile(it) }
                    if (box == null || box.size < 4 || original == null || result == null) return@launch
                    // The box is in the server's output pixels, the original's times the factor
                    // asked for; the result is scaleFactor times the output.
                    val before = crop(original, box.map { it / lastFactor }, 1) ?: return@launch
                    val after = crop(result, box, scaleFactor) ?: return@launch
                    // The placeholder is cleared so the screen shows only the two crops.
                    enhancedImagePathFlow.value = null
                    // A new stamp gives every pair new file names, so the StateFlows, which skip
                    // equal values, emit even when the same face is picked twice.
                    val stamp = System.nanoTime()
                    originalImagePathFlow.value = writeTemp(before, "enhance_face_before_$stamp.jpg")
                    resultImagePathFlow.value = writeTemp(after, "enhance_face_after_$stamp.jpg")
                }
            }
        }
    }

    /**
     * Starts over with a newly picked image (the screen reloads it on EnhanceEvent.Reset). The
     * original's path is cleared too (originalPath names the enhanced one), so retry reloads it.
     */
    fun pickUpNewTempImage() {
        viewModelScope.launch {
            // The path is cleared only after pickupNewImage returns.
            pickupNewImage()
            originalImagePath = null
        }
    }

    /** Writes the result to the gallery; the screen hears Saving, then Saved or SaveFailed. */
    fun saveImageToGallery() {
        viewModelScope.launch(Dispatchers.IO) {
            saveChannel.send(EnhanceEvent.Saving)
            // The pasted result is saved when there is one, else the plain enhanced image; a
            // missing path or a file that fails to decode ends in SaveFailed.
            val bitmap = (fullResultPath ?: enhancedImagePath)?.let { BitmapFactory.decodeFile(it) }
            val result = bitmap?.let { saveBitmapToGallery(bitmapHandler, it, Bitmap.CompressFormat.JPEG) }
            if (result == null) {
                saveChannel.send(EnhanceEvent.SaveFailed)
                return@launch
            }
            // savedResult and imageSaved are set before Saved is sent, so the screen can read them
            // when it handles that event.
            savedResult = result
            imageSaved = true
            saveChannel.send(EnhanceEvent.Saved)
        }
    }

    // ---- The same state under the names the screen's coroutines use ----

    val bitmapProcessor = BitmapProcessor()
    /**
     * Each getter returns the same object as the field it names, and each `by this::` property
     * reads and writes the field it names, so no copy ever goes out of sync.
     */
    val enhanceCall = EnhanceCall()
    val isProcessingFlow: MutableStateFlow<Boolean> get() = loadingStateFlow
    val beforeImageFlow: MutableStateFlow<String?> get() = originalImagePathFlow
    val afterImageFlow: MutableStateFlow<String?> get() = resultImagePathFlow
    val placeholderImageFlow: MutableStateFlow<String?> get() = enhancedImagePathFlow
    val fileSizeCacheMap: HashMap<String, EnhanceResponse> get() = faceSizeCache
    val _savedEvent: Channel<EnhanceEvent> get() = saveChannel
    val _additionalFaceState: MutableStateFlow<AdditionalFaceState> get() = additionalFacesFlow
    val _loadingState: MutableStateFlow<Boolean> get() = loadingStateFlow
    val faceResponse: List<AdditionFaceResponse> get() = faceResponses
    var isSaved: Boolean by this::imageSaved
    var _enhanceState: EnhanceState by this::editorState
    var _selectedIndex: Int by this::selectedIndex
    var scale: Int by this::scaleFactor
    var isAfterFirstDetection: Boolean by this::hasShownFirstResult
    // swapFaces draws at box times scale, which lands on the enhanced image.
    var originalPath: String? by this::enhancedImagePath
    var enhancedPath: String? by this::enhancedImagePath

    /** A face model's image, downloaded. */
    suspend fun loadImageFromUrl(url: String): Bitmap? = fetchBitmap(context, url)

    /** The image files the enhance reads and writes, through the shared BitmapHandler. */
    inner class BitmapProcessor {
        // The same temp input file that loadInitialBitmap reads.
        fun getInputFile(): File = bitmapHandler.tempInputFile()

        fun getImageSize(path: String): Pair<Int, Int>? = bitmapHandler.imageBounds(Uri.fromFile(File(path)))

        fun loadBitmap(path: String): Bitmap = bitmapHandler.loadBitmap(path)

        fun saveBitmap(bitmap: Bitmap): String? = bitmapHandler.saveBitmap(bitmap)

        fun getAppContext(): Context = context.applicationContext
    }

    /** The enhance requests (the pro one for premium users), zoom factor first. */
    inner class EnhanceCall {
        /**
         * These take the zoom factor first and pass it to ApiService second, after the image.
         */
        fun enhanceAsync(zoomFactor: MultipartBody.Part, inputImage: MultipartBody.Part, callback: ProgressCallback) =
            call.enhanceImage(inputImage, zoomFactor, callback)

        fun enhanceProAsync(zoomFactor: MultipartBody.Part, inputImage: MultipartBody.Part, callback: ProgressCallback) =
            call.enhanceImagePro(inputImage, zoomFactor, callback)
    }

    /**
     * runBlocking holds the calling thread until IsProUserCoroutine answers, so
     * selectUpscalePreset can return the answer directly.
     */
    private fun isPro(): Boolean = kotlinx.coroutines.runBlocking { IsProUserCoroutine().invoke() }

    private fun crop(bitmap: Bitmap, box: List<Int>, scale: Int): Bitmap? {
        // Example: on a 500x400 bitmap, box (480, 10, 60, 30) at scale 1 gives left 480 and width
        // min(60, 20) = 20. A zero or negative size returns null.
        val left = (box[0] * scale).coerceIn(0, bitmap.width - 1)
        val top = (box[1] * scale).coerceIn(0, bitmap.height - 1)
        val width = (box[2] * scale).coerceAtMost(bitmap.width - left)
        val height = (box[3] * scale).coerceAtMost(bitmap.height - top)
        if (width <= 0 || height <= 0) return null
        return Bitmap.createBitmap(bitmap, left, top, width, height)
    }

    private fun writeTemp(bitmap: Bitmap, name: String): String {
        val file = File(context.cacheDir, name)
        // JPEG at quality 95; a file already there with the same name is overwritten.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return file.absolutePath
    }
}
