/*
 * Keeps the photo editor's edit history and tells the screen which state to draw. Every route to
 * the screen ends in show, which first decodes the state's image into currentBitmap and then
 * publishes the state on toolState. As a result, an observer that reads sourceBitmap on an
 * emission gets the matching image. Crop lives outside the history, in cropState: the getters
 * prefer it, and every call that is not a crop call clears it. Several members are second names
 * for one object or function, so both names always share the same state.
 */
package editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.editor.tasks.EditorPanelState
import app.editor.tasks.EditorSaveGalleryUiModel
import app.editor.tasks.EditorUiModel
import app.editor.tasks.EditorViewModelInitJob
import app.editor.tasks.LoadEditorStickersResultContinuation
import app.editor.tasks.SaveBitmapToGalleryContinuation
import app.network.ApiExecutor
import app.network.ApiService
import app.remove.base.BaseViewModel
import app.remove.repository.BitmapHandler
import app.remove.repository.EditHistory
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.EditorSticker
import ixvelio.app.remove.repository.StickerRepository
import ixvelio.app.remove.repository.SubscriptionRepository
import ixvelio.app.remove.screen.photoeditor.EditorState
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool
import ixvelio.app.remove.screen.photoeditor.stickers.StickerTab
import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import retrofit2.Response
import timber.log.Timber
import tools.isCropTool
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * The photo editor's state. Every edit is an EditorState (tool, image uri, panel state) in an
 * undo/redo history whose top is what the screen shows. Crop runs beside the history: while it is
 * open its state is held apart, and leaving it either restores the state below or, when the crop
 * was applied, adds the cropped image as a new state. The screen follows toolState; the save to
 * the gallery is reported through saveGalleryState.
 */
class EditorViewModel(
    context: Context,
    call: ApiService,
    override val bitmapHandler: BitmapHandler,
    override val subscriptionRepository: SubscriptionRepository,
    @JvmField val stickerRepository: StickerRepository,
) : BaseViewModel(context, call, bitmapHandler, subscriptionRepository) {

    /** Undo and redo stacks; the top of undoStack is the state on screen. */
    @JvmField val history = EditHistory<EditorState>()

    /** The history as the save job names it. */
    @JvmField val stateHistory = history

    /** States the user can leave without losing work: the first state and each saved one. */
    @JvmField val savedStates = ArrayList<EditorState>()

    /** The saved states as reset names them (its checkpoints). */
    @JvmField val checkpointStates = savedStates

    /** The state shown, with whether the views must be brought up to date with it. */
    @JvmField val toolState = MutableStateFlow<EditorUiModel?>(null)

    /** The save to the gallery: its result and whether the saved-image popup is due. */
    @JvmField val saveGalleryState = MutableStateFlow(EditorSaveGalleryUiModel())

    /** The save state as the screen observes it. */
    val historyState get() = saveGalleryState

    /** Scales the full-size image down for the screen and the thumbnails. */
    @JvmField val bitmapHelper = BitmapHelper()

    /** The state of the open crop, or null when crop is closed. */
    private var cropState: EditorState? = null

    /**
     * lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var originImageUri: Uri

    /** The full-size image of the uri shown, the base every export is drawn on. */
    @JvmField var currentBitmap: Bitmap? = null

    /** The full-size image, as the tool state handler names it. */
    val sourceBitmap: Bitmap? get() = currentBitmap
    /**
     * The uri that currentBitmap was decoded from. It is set even when decoding failed; the null
     * check in loadBitmap then makes the next call for that uri try again.
     */
    private var currentBitmapUri: Uri? = null

    /** One tab per catalogue category, filled once loadEditorStickers has run. */
    var stickerTabs: List<StickerTab> = emptyList()
        /**
         * Only loadEditorStickers replaces the list; other code can only read it.
         */
        private set

    var initJob: Job? = null
        private set

    init {
        // Starts as soon as the view model is built. The job is kept in initJob so it can be
        // checked or awaited, and viewModelScope cancels it when the view model is cleared.
        initJob = viewModelScope.launch { EditorViewModelInitJob(this@EditorViewModel).run() }
    }

    suspend fun initialize() {
        loadEditorStickers()
    }

    /** Loads the sticker catalogue; a failed request leaves no catalogue tabs. */
    @Suppress("UNCHECKED_CAST")
    suspend fun loadEditorStickers() {
        val request = LoadEditorStickersResultContinuation(this, null)
            as suspend () -> Deferred<Response<EditorSticker>>
        val result = ApiExecutor.execute(request)
        if (result is CustomResult.Success) {
            // Missing parts of the response become empty values. A null category list gives no
            // tabs, a category with null stickers gives an empty tab, and a null iconUrl becomes
            // "". For example, two categories with three and zero stickers give two tabs of three
            // and zero items.
            stickerTabs = result.data.categories.orEmpty().map { category ->
                StickerTab(category.stickers.orEmpty().map { StickerItem(it) }, 0, category.iconUrl ?: "")
            }
        } else {
            // stickerTabs is not reassigned here, so tabs from an earlier successful load remain.
            Timber.tag("LogService").d("EditorViewModel - no sticker catalogue: $result")
        }
    }

    fun initialTool(): EditorTool = EditorTool.FILTER

    /**
     * Lookup order is the open crop first, then the top of the history, then initialTool. With
     * crop open over a FILTER state, this returns the crop state's tool.
     */
    fun getCurrentTool(): EditorTool = cropState?.tool ?: history.current()?.tool ?: initialTool()

    /**
     * Same order as getCurrentTool; when crop and history are both empty it reads originImageUri,
     * which must be set by then.
     */
    fun getCurrentUri(): Uri = cropState?.uri ?: history.current()?.uri ?: originImageUri

    fun getCurrentPanelState(): EditorPanelState? = history.current()?.state

    /** Pushes a new state; it clears the redo stack, as any new edit does. */
    fun addState(state: EditorState, needUpdateUI: Boolean) {
        // Clearing cropState first makes any new edit close an open crop, so the getters read the
        // history again.
        cropState = null
        history.undoStack.push(state)
        // Anything waiting on redoStack is dropped, because it belonged to the line of edits this
        // new state replaces.
        history.redoStack.clear()
        show(state, needUpdateUI)
    }

    /** Opens crop on the state's image without touching the history. */
    fun addCropState(state: EditorState, needUpdateUI: Boolean) {
        // The history is left untouched, so its top is still the state crop was opened from, and
        // exitCrop returns to that state.
        cropState = state
        show(state, needUpdateUI)
    }

    /** addState and addCropState as reset calls them. */
    fun pushState(state: EditorState, needUpdateUI: Boolean) = addState(state, needUpdateUI)

    fun pushCropState(state: EditorState, needUpdateUI: Boolean) = addCropState(state, needUpdateUI)

    /**
     * Closes crop. With the cropped image's uri the previous tool comes back on that image as a
     * new state; with null the state below the crop is shown again unchanged.
     */
    fun exitCrop(uri: Uri?) {
        // With an empty history there is no state to return to, and the call does nothing.
        val previous = history.current() ?: return
        if (uri != null) {
            // The new state keeps the tool used before crop, so applying a crop returns the user
            // to that tool on the cropped image. Like every addState, this clears redo.
            addState(EditorState(previous.tool, uri), true)
        } else {
            // Cancelling shows the pre-crop state again through applyState, which clears cropState
            // without adding a history entry.
            applyState(previous, true)
        }
    }

    /** Leaves crop on the exported crop's uri (null: the image as it was). */
    fun updateUri(uri: Uri?) = exitCrop(uri)

    /** exitCrop, as the crop bar's close click calls it. */
    fun setCropMode(uri: Uri?) = exitCrop(uri)

    /** The state undo or redo may show for an entry; crop states are never restored. */
    fun resolveState(state: EditorState): EditorState? = state.takeIf { !it.tool.isCropTool() }

    /** True when any of the states could be shown, which is what undo, redo and reset offer. */
    fun hasChanges(states: List<EditorState>): Boolean = states.any { resolveState(it) != null }

    /** Whether undoing down to these states still leaves a change (the shared undo click asks). */
    fun canUndo(states: List<EditorState>): Boolean = hasChanges(states)

    /** Shows a state already in the history (undo, redo). */
    fun applyState(state: EditorState, needUpdateUI: Boolean) {
        // Only crop and the screen change here; the stacks are left as the caller arranged them.
        cropState = null
        show(state, needUpdateUI)
    }

    /**
     * Order matters: the image is decoded before toolState emits, so collectors that read
     * currentBitmap on the emission get this state's image.
     */
    private fun show(state: EditorState, needUpdateUI: Boolean) {
        loadBitmap(state.uri)
        toolState.value = EditorUiModel(state, needUpdateUI)
    }

    /** Decodes the full-size image of uri once, before the screen draws the state. */
    private fun loadBitmap(uri: Uri) {
        // Skips decoding when this uri is already decoded. A null currentBitmap forces a fresh
        // decode, for example after a failed decode of the same uri.
        if (uri == currentBitmapUri && currentBitmap != null) return
        currentBitmap = try {
            // A null stream or an undecodable image leaves currentBitmap null, and use closes the
            // stream even when decoding throws.
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        currentBitmapUri = uri
    }

    /** Saves bitmap to the gallery under fileName; the result and the popup come through saveGalleryState. */
    @Suppress("UNCHECKED_CAST")
    fun saveBitmapToGallery(bitmap: Bitmap, fileName: String) {
        val save = SaveBitmapToGalleryContinuation(this, bitmap, fileName, null)
            as suspend CoroutineScope.() -> Unit
        // Runs on Dispatchers.IO so the write stays off the main thread.
        viewModelScope.launch(Dispatchers.IO, block = save)
    }

    /** The editor's bitmap sizing. */
    class BitmapHelper {
        /**
         * A copy of bitmap scaled to fit maxSize on its longer side (never enlarged). Callers may
         * recycle the result. Throws when there is no bitmap.
         */
        fun getProperSizeBitmap(bitmap: Bitmap?, maxSize: Int): Bitmap {
            // Throws IllegalArgumentException with this message when bitmap is null.
            requireNotNull(bitmap) { "no image loaded" }
            // Scale is capped at 1, so small images are never enlarged. For example, 4000x3000
            // with maxSize 1000 gives scale 0.25 and 1000x750, while 800x600 with maxSize 1000
            // gives scale 1.
            val scale = minOf(1f, maxSize.toFloat() / max(bitmap.width, bitmap.height))
            // max(1, …) keeps each side at least one pixel. At 5000x10 with maxSize 100 the scale
            // is 0.02, and the height of 0.2 rounds to 0 and becomes 1.
            val width = max(1, (bitmap.width * scale).roundToInt())
            val height = max(1, (bitmap.height * scale).roundToInt())
            // When the size would not change, a separate immutable copy is returned, so recycling
            // the result cannot recycle the source. A null config falls back to ARGB_8888.
            if (width == bitmap.width && height == bitmap.height) {
                return bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false)
            }
            return Bitmap.createScaledBitmap(bitmap, width, height, true)
        }
    }
}
