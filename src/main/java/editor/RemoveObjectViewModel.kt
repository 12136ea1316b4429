/*
 * Keeps the state of a remove-object editing screen and runs each user action through the
 * repository on Dispatchers.IO, publishing results through state and shared flows that the UI
 * observes. A scan fills suggestionState and may fix sessionId. Each successful erase or magic
 * fill pushes a new ErasedState onto the undo stack, clears the redo stack and may replace the
 * shown bitmap. Saving collapses the undo stack into a list of masks and sends it with the current
 * bitmap. Once the history has entries, the session and image ids used in analytics come from its
 * current state rather than from sessionId. Magic fill availability and its free-use limit live in
 * controlsState, which is recomputed from a usage counter, a remotely configured free-run count
 * and the pro-user check.
 */
package editor

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.datastore.preferences.protobuf.k1_2
import androidx.lifecycle.viewModelScope
import app.remove.base.BaseViewModel
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.datastore.DataStoreUtils
import app.remove.state.DialogResult
import app.remove.save.SaveResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import editor.data.ErasedState
import app.network.ApiService
import app.remove.repository.BitmapHandler
import app.remove.repository.EditHistory
import app.remove.repository.RemoteConfigRepository
import app.remove.repository.RemoveObjectRepository
import app.remove.repository.scanObjects
import app.remove.editor.*
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.EraseObjectResponseV5
import ixvelio.app.remove.repository.SubscriptionRepository
import events.UiEvent
import app.ui.util.SpecialProUserFlow
import app.ui.util.isProUser

/**
 * ViewModel for the remove-object editor: object scanning, erasing, magic fill and saving.
 */
class RemoveObjectViewModel(
    bitmapHandler: BitmapHandler,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    call: ApiService,
    private val repository: RemoveObjectRepository,
    @JvmField val undoRedoController: EditHistory<ErasedState>
) : BaseViewModel(context,call,bitmapHandler, subscriptionRepository) {

    /**
     * Results handed to reportError as the DialogResult to act on; SaveImage carries the quality
     * so a retried save can use the same quality.
     */
    sealed class Event : DialogResult {

        data class SaveImage(

            val quality: ImageQuality

        ) : Event()

        object MagicFillSubscriptionGate : Event()

        object EraseSubscriptionGate : Event()

        object ErrorRetry : Event()
    }
    /**
     * Gains the ids returned by every successful erase and is not cleared by any method here; its
     * whole content goes to eraseObjects as the last argument.
     */
    internal val selectedObjectIds: MutableList<String> = mutableListOf()

    /**
     * Latest screen event; this class writes it only through setUiState.
     */
    internal val uiState = MutableStateFlow<UiEvent>(UiEvent.Idle)

    /**
     * Replaced wholesale by each successful scan; elsewhere in this class only isAutoScanHint is
     * changed.
     */
    internal val suggestionState = MutableStateFlow(RemoveObjectUiState())

    /**
     * With no replay and no buffer, a set emitted while nothing collects is dropped, and late
     * collectors never see earlier selections.
     */
    private val _selectionState: MutableSharedFlow<Set<String>> =
        MutableSharedFlow()

    internal val selectionFlow = _selectionState.asSharedFlow()

    /**
     * Null until loadInitialBitmap succeeds, then replaced by bitmaps returned from erase and
     * magic fill; also the image sent for erasing and saving.
     */
    private val _imageBitmap = MutableStateFlow<Bitmap?>(null)

    internal val bitmapFlow = _imageBitmap.asStateFlow()

    /**
     * Set to true by the first applied erase and never set back to false in this class.
     */
    private val isEditing = MutableStateFlow(false)

    internal val processingFlow = isEditing.asStateFlow()

    /**
     * All four flags start false; isAvailable, isLimited, shouldShowTooltip and shouldShowFeedback
     * are changed by name through copy.
     */
    @JvmField
    internal val controlsState = MutableStateFlow(
        MagicFillUiModel(false, false, false, false)
    )

    /**
     * One-shot flag, so FIRST_TIME_PROCESSED_IMAGE is logged at most once per instance.
     */
    internal var firstProcessedImageTime = true

    /**
     * One-shot flag for FIRST_TIME_SAVED_SUCCESSFULLY, cleared after the first successful save.
     */
    internal var firstSavedImageTime = true

    @JvmField var firstEditPending = true

    /**
     * Written only while still null, by a scan result or an erase response, so the first session
     * id received stays for the life of the instance.
     */
    internal var sessionId: String? = null

    /**
     * Becomes true after a successful scan and is not reset here.
     */
    @JvmField var isObjectDetected = false

    @JvmField var job: Job? = null

    /**
     * Result of the last save; null after a save attempt means that save failed.
     */
    internal var savedImage: SaveResult? = null

    /**
     * Number of successful magic fills for this instance only; it is a plain field, so a new
     * instance starts again at zero.
     */
    private var magicFillUsageCount = 0

    /**
     * True after a successful save; erase and magic fill set it back to false, so it marks an
     * image unchanged since its last save.
     */
    internal var saveScreenLaunched = false

    /**
     * Never null: after a magic fill, the current state has imageId null, so this returns an empty
     * string even though sessionId is set.
     */
    @JvmName("getImageId")
    internal fun getImageId(): String = if (undoRedoController.hasHistory()) {
        undoRedoController.currentState()?.imageId
    } else {
        sessionId
    }.orEmpty()

    /**
     * After an erase this is that response's session id, or empty if the response had none; after
     * a magic fill it is resultSessionId.
     */
    @JvmName("getSessionId")
    internal fun getSessionId(): String = if (undoRedoController.hasHistory()) {
        undoRedoController.currentState()?.currentSessionId
    } else {
        sessionId
    }.orEmpty()

    /**
     * Collects for as long as viewModelScope lives, so every change in the stored data
     * re-evaluates the magic fill limit.
     */
    init {
        viewModelScope.launch {
            SpecialProUserFlow(
                DataStoreUtils.getDataStore(
                    IxveLioApplication.instance
                ).data
            )
                .collect {
                    controlsState.update { model ->
                        model.copy(isLimited = isMagicFillLimited())
                    }
                }
        }
    }

    // Free users are limited once they have used up the remotely configured free magic fill runs.
    private fun isMagicFillLimited(): Boolean {
        // A missing config value counts as zero free runs, so a non-pro user is limited from the
        // start, because 0 >= 0.
        val freeMagicFillRun = RemoteConfigRepository.getRemoveObjectConfig().freeMagicFillRun ?: 0
        // runBlocking holds the calling thread until isProUser returns; a pro user is never
        // limited, whatever the count.
        return !runBlocking { isProUser() } && magicFillUsageCount >= freeMagicFillRun
    }

    /**
     * Only hides the feedback prompt; the other flags are kept.
     */
    @JvmName("clearControlFlags")
    internal fun clearControlFlags() {
        controlsState.update { model -> model.copy(shouldShowFeedback = false) }
    }

    /**
     * Despite its name, this only sets shouldShowTooltip to false and enables nothing.
     */
    internal fun enableControlFlags() {
        controlsState.update { model -> model.copy(shouldShowTooltip = false) }
    }

    @JvmName("clearSuggestions")
    internal fun clearSuggestions() {
        // Only turns off the hint; the detected objects and suggested ids stay in place.
        suggestionState.value =
            suggestionState.value.copy(isAutoScanHint = false)
    }

    internal fun loadInitialBitmap() {

        // The load event is sent with an empty bundle, so it carries no parameters.
        val erasedImageBundle = Bundle()

        Firebase.analytics.logEvent(
            "EDITOR_LOAD_IMAGE",
            erasedImageBundle

        )

        viewModelScope.launch {
            // Any throwable from finding or decoding the source ends in ShowLoadError, and the
            // bitmap stays null.
            runCatching {
                withContext(Dispatchers.IO) {
                    bitmapHandler.loadBitmap(
                        bitmapHandler.getImageSource()
                    )
                }
            }
                .onSuccess {
                    _imageBitmap.value = it
                }
                .onFailure {
                    setUiState(
                        UiEvent.ShowLoadError
                    )
                }
        }
    }

    internal fun setUiState(newState: UiEvent) {
        uiState.value = (newState)
    }

    internal fun startAIScan() {
        // When k1_2.d(context) returns false, the scan does not start and NoNetwork is shown
        // instead.
        if (!k1_2.d(context)) {
            setUiState(
                UiEvent.NoNetwork
            )
            return
        }
        // Taken before the coroutine starts, so the logged duration also covers dispatching and
        // the loading state.
        val startTime =
            System.currentTimeMillis().toDouble()
        viewModelScope.launch {
            setUiState(
                UiEvent.Loading(
                    listOf(
                        R.string.loading_scanning_object_message,
                        R.string.loading_finding_suggestion_message
                    )
                )
            )
            when (
                val result = withContext(
                    Dispatchers.IO
                ) {
                    // On the first scan sessionId is still null; a later scan passes the session
                    // id already held.
                    repository.scanObjects(
                        sessionId
                    )
                }
            ) {
                is CustomResult.Success -> {
                    isObjectDetected =
                        true
                    val obj =
                        result.data
                    // An existing session id is kept even if the scan returns a different one.
                    if (
                        sessionId == null
                    ) {
                        sessionId =
                            obj.sessionId
                    }
                    // The suggestions hint is turned on only when the scan suggested at least one
                    // object.
                    suggestionState.value =
                        RemoveObjectUiState(
                            detectedObjects = obj.detectedObjects,
                            suggestedObjectIds = obj.suggestedObjectIds,
                            isAutoScanHint = obj.suggestedObjectIds.isNotEmpty()
                        )
                    // ScanFinished when nothing was detected, SuggestionsFound otherwise.
                    setUiState(
                        if (obj.detectedObjects.isEmpty()
                        ) {
                            UiEvent.ScanFinished
                        } else {
                            UiEvent.SuggestionsFound
                        }
                    )
                    val duration =
                        System.currentTimeMillis()
                            .toDouble()
                    // Elapsed seconds to one decimal, for example 2340 ms gives "2.3";
                    // String.format uses the default locale, so the separator may be a comma.
                    val durationStr = "%.1f".format((duration - startTime) / 1000).toString()
                    val bundle =
                        Bundle()
                    bundle.putString(
                        "session_id",
                        sessionId.orEmpty()
                    )
                    bundle.putString(
                        "duration",
                        durationStr
                    )
                    Firebase.analytics.logEvent(
                        "EDITOR_SCAN_OBJECTS",
                        bundle
                    )
                    // Runs after the scan event is logged, so the first-processed event follows
                    // it.
                    logFirstTimeProcessed()
                }

                is CustomResult.Error -> {
                    // The error is reported with ErrorRetry, and ScanFinished still replaces the
                    // loading state.
                    reportError(
                        result.errorCode,
                        RemoveObjectViewModel.Event.ErrorRetry
                    )
                    setUiState(
                        UiEvent.ScanFinished
                    )
                }
            }
        }
    }

    internal fun applyMagicFill() {
        viewModelScope.launch {
            // This check runs inside the coroutine; on failure the error is reported with code
            // 1600 and no loading state is shown.
            if (!k1_2.d(context)) {
                reportError(
                    1600,
                    RemoveObjectViewModel.Event.MagicFillSubscriptionGate
                )
                return@launch
            }
            controlsState.update { model ->
                model.copy(shouldShowTooltip = false)
            }
            setUiState(
                UiEvent.Loading(
                    listOf(
                        R.string.popup_loading_improve_magic_fill
                    )
                )
            )
            // Walks the undo stack in reversed iteration order and leaves out earlier magic fill
            // results, so only erase states supply masks.
            val entries =
                undoRedoController.undoStack.reversed()
                    .filter {
                        !it.isInpaintSdState
                    }
            // The first remaining entry gives the base mask and the second the edited mask; with
            // no erase states these are an empty string and null.
            val baseMask =
                entries.firstOrNull()?.mask.orEmpty()
            val editedMask =
                entries.getOrNull(1)?.mask
            val imageId =
                sessionId.orEmpty()
            // Erase states store inpaintSessionId as null, so a non-null value is sent only when
            // the current state is itself a magic fill.
            val sessionIdInpaint =
                undoRedoController.currentState()
                    ?.inpaintSessionId
            val currentImage =
                undoRedoController.currentState()
                    ?.image
            val result =
                withContext(
                    Dispatchers.IO
                ) {
                    // The width and height are 0 while no bitmap is loaded.
                    repository.processInpaintSd(
                        imageId,
                        sessionIdInpaint,
                        baseMask,
                        editedMask,
                        bitmapFlow.value?.width ?: 0,
                        bitmapFlow.value?.height ?: 0,
                        currentImage
                    )
                }
            // An error or any other result ends the run with MagicFillDone and no change to
            // history or usage count.
            when (result) {
                is CustomResult.Error -> {
                    reportError(
                        result.errorCode,
                        RemoveObjectViewModel.Event.MagicFillSubscriptionGate
                    )
                    setUiState(
                        UiEvent.MagicFillDone
                    )
                    return@launch
                }

                is CustomResult.Success -> {
                    val data =
                        result.data
                    // The bitmap is replaced only when one came back, but the new state is pushed
                    // either way.
                    data.bitmap?.let {
                        _imageBitmap.value = it
                    }
                    // Marked as a magic fill state with imageId null; later magic fills skip it
                    // when choosing masks, and erases send no mask while it is current.
                    val state =
                        ErasedState(
                            image = data.response.image,
                            mask = data.response.mask,
                            hasSuggestInpaintSd = true,
                            currentSessionId = data.response.resultSessionId,
                            inpaintSessionId = data.response.sessionId,
                            imageId = null,
                            removedObjectTypes = emptyList(),
                            isInpaintSdState = true
                        )
                    undoRedoController.undoStack.push(
                        state
                    )
                    // A new edit ends the redo branch.
                    undoRedoController.redoStack.clear()
                    // Feedback appears only when the count reaches exactly two; with a free-run
                    // value of 3, a non-pro user becomes limited after the third success.
                    magicFillUsageCount++
                    controlsState.update { model ->
                        model.copy(
                            isLimited = isMagicFillLimited(),
                            shouldShowFeedback = (
                                    magicFillUsageCount == 2
                                    )
                        )
                    }
                    // The image changed, so the last save no longer matches it.
                    saveScreenLaunched = false
                }

                else -> {
                    setUiState(
                        UiEvent.MagicFillDone
                    )
                    return@launch
                }
            }
            // uiState keeps only the latest value, so a collector that has not yet resumed sees
            // only MagicFillDone.
            setUiState(
                UiEvent.Ready
            )
            setUiState(
                UiEvent.MagicFillDone
            )
        }
    }

    @JvmName("saveImageToGallery")
    internal fun saveImageToGallery(
        quality: ImageQuality
    ) {
        // Both ids are read from the history before the save starts, for the click event.
        val sessionId =
            getSessionId()
        val imageId =
            getImageId()
        val bundle1 =
            Bundle()
        val bundle =
            Bundle()
        // Logged when the save is requested, before its outcome is known.
        bundle.putString(
            "session_id",
            sessionId
        )
        bundle.putString(
            "image_id",
            imageId
        )
        Firebase.analytics.logEvent(
            "EDITOR_CLICK_SAVE",
            bundle
        )
        viewModelScope.launch {
            setUiState(
                UiEvent.Loading(emptyList())
            )
            val bitmap =
                bitmapFlow.value
            // For each pair of session id and magic fill flag, distinctBy keeps only the first
            // state in reversed order; missing masks become empty strings. Three erase states in
            // session s1 plus one magic fill in s2 give two masks.
            val eraseMask =
                undoRedoController.undoStack.asReversed()
                    .distinctBy {
                        Pair(
                            it.currentSessionId,
                            it.isInpaintSdState
                        )
                    }
                    .map {
                        it.mask ?: ""
                    }
            savedImage =
                withContext(
                    Dispatchers.IO
                ) {
                    repository.saveImageToGallery(
                        bitmap,
                        eraseMask,
                        quality
                    )
                }
            // The error is reported with code 1400, and SaveImage keeps the quality so a retry can
            // save the same way.
            if (savedImage == null) {
                reportError(1400, RemoveObjectViewModel.Event.SaveImage(quality))
                setUiState(UiEvent.Loading(emptyList(), false))
                return@launch
            }
            // Saved and the saved flag are set only after a non-null result.
            setUiState(
                UiEvent.Saved
            )
            saveScreenLaunched =
                true
            // The session id is read again here, after the save has finished.
            if (firstSavedImageTime) {
                val erasedImageBundle =
                    Bundle()
                erasedImageBundle.putString(
                    "session_id",
                    getSessionId()
                )
                Firebase.analytics.logEvent(
                    "FIRST_TIME_SAVED_SUCCESSFULLY",
                    erasedImageBundle
                )
                firstSavedImageTime =
                    false
            }
        }
    }

    @JvmName("erase")
    internal fun erase(
        selectedIds: List<String>,

        selectedObjects: List<String>,

        bitmap: Bitmap?
    ) {
        val sessionId =
            getSessionId()
        val imageId =
            getImageId()
        // A brush bitmap means a manual erase; without one the erase is logged as automatic.
        val mode =
            if (bitmap != null) {
                "Brush"
            } else {
                "AutoAI"
            }
        val bundle1 =
            Bundle()
        bundle1.putString(
            "session_id",
            sessionId
        )
        bundle1.putString(
            "image_id",
            imageId
        )
        bundle1.putString(
            "mode",
            mode
        )
        // The joined types are cut to 100 characters, so a 120-character list loses its last 20.
        bundle1.putString(
            "removed_object_types",
            selectedObjects.joinToString(",").take(100)
        )
        // Logged before the check below and before the request, so a click is counted even when no
        // erase runs.
        Firebase.analytics.logEvent(
            "EDITOR_CLICK_REMOVE",
            bundle1
        )
        viewModelScope.launch {

            // This check runs inside the coroutine; on failure the error is reported with code
            // 1600 and EraseSubscriptionGate.
            if (!k1_2.d(context)) {
                reportError(1600, RemoveObjectViewModel.Event.EraseSubscriptionGate)
                return@launch
            }
            // The qualifier is needed because the local sessionId above shadows the property; this
            // is the scan or first erase session, not the history's.
            val id =
                this@RemoveObjectViewModel.sessionId.orEmpty()
            val currentSessionId =
                getSessionId()
            val image =
                bitmapFlow.value
            // No mask is sent when the current state is a magic fill result.
            val mask =
                undoRedoController.currentState()
                    ?.takeUnless {
                        it.isInpaintSdState
                    }
                    ?.mask
            // Falls back to an empty list when no scan has produced detections.
            val detected =
                suggestionState.value.detectedObjects ?: emptyList()
            val num =
                selectedObjectIds
            when (
                val result = withContext(
                    Dispatchers.IO
                ) {
                    repository.eraseObjects(
                        currentSessionId,
                        image,
                        mask,
                        bitmap,
                        id,
                        detected,
                        emptyList(),
                        selectedIds,
                        num
                    )
                }
            ) {
                is CustomResult.Success -> {
                    val data =
                        result.data
                    val responseData =
                        data.response
                    // Adopts the response's session id only if none is held yet.
                    if (responseData.sessionId != null && this@RemoveObjectViewModel.sessionId == null) {
                        this@RemoveObjectViewModel.sessionId =
                            responseData.sessionId
                    }
                    // The shown bitmap changes only when the response carries one.
                    data.editingBitmap?.let {
                        _imageBitmap.value = it
                    }
                    applyEraseResponse(
                        responseData,
                        data.selectedObjectIds
                    )
                    // Compare-and-set loop: if controlsState changed between the read and the
                    // write, the copy is rebuilt from the new value, so no concurrent change is
                    // lost.
                    while (true) {
                        val state =
                            controlsState.value
                        val updated =
                            state.copy(
                                isAvailable = responseData.hasSuggestInpaintSd,
                                shouldShowTooltip = responseData.hasSuggestInpaintSd,
                                isLimited = isMagicFillLimited()
                            )
                        if (controlsState.compareAndSet(state, updated)
                        ) {
                            break
                        }
                    }
                    logFirstTimeProcessed()
                    // The ids are read after applyEraseResponse pushed the new state, so the
                    // trigger event reports the ids of the new state.
                    if (responseData.hasSuggestInpaintSd) {
                        val sessionId =
                            getSessionId()
                        val imageId =
                            getImageId()
                        val bundle =
                            Bundle()
                        bundle.putAll(
                            bundleOf(
                                "session_id" to sessionId,
                                "image_id" to imageId
                            )
                        )
                        Firebase.analytics.logEvent(
                            "REMOVE_OBJECT_MAGIC_FILL_TRIGGER",
                            bundle
                        )
                        val bundle1 =
                            Bundle()
                        Firebase.analytics.logEvent(
                            "REMOVE_OBJECT_MAGIC_FILL_MESSAGE_LAUNCH",
                            bundle1
                        )
                    }
                }

                is CustomResult.Error -> {
                    // On error the history, bitmap and UI state stay as they were.
                    reportError(
                        result.errorCode,
                        RemoveObjectViewModel.Event.EraseSubscriptionGate
                    )
                    return@launch
                }

                else -> {}
            }
        }
    }

    /**
     * Suspends because the selection is emitted through the shared flow, which may wait for its
     * collectors.
     */
    private suspend fun applyEraseResponse(
        response: EraseObjectResponseV5,
        num: List<String>
    ) {
        // The erase result stores a null inpaintSessionId and an empty string when the response
        // has no session id.
        val state =
            ErasedState(
                image = response.editedImage?.image,
                mask = response.editedImage?.mask,
                hasSuggestInpaintSd = response.hasSuggestInpaintSd,
                currentSessionId = response.sessionId.orEmpty(),
                inpaintSessionId = null,
                imageId = response.editedImage?.imageId,
                removedObjectTypes = num,
                isInpaintSdState = false
            )
        undoRedoController.undoStack.push(
            state
        )
        undoRedoController.redoStack.clear()
        isEditing.value = true
        // The list may hold duplicates; the emitted set does not. Ids [a,b] followed by [b,c] give
        // the list [a,b,b,c] and emit {a,b,c}.
        selectedObjectIds.addAll(
            num
        )
        val selected =
            selectedObjectIds.toSet()
        _selectionState.emit(
            selected
        )
        saveScreenLaunched =
            false
        // Ready closes the erase once the history and selection are updated.
        setUiState(
            UiEvent.Ready
        )
    }

    /**
     * Shared by the scan and erase success paths, so whichever succeeds first logs the event.
     */
    private fun logFirstTimeProcessed() {
        if (firstProcessedImageTime) {
            val sessionId =
                getSessionId()
            val analyticsExtra =
                Bundle()
            analyticsExtra.putString(
                "session_id",
                sessionId
            )
            Firebase.analytics.logEvent(
                "FIRST_TIME_PROCESSED_IMAGE",
                analyticsExtra
            )
            firstProcessedImageTime = false
        }
    }

    // The activity, its listeners and the undo, redo and revert coroutines were written against
    // these names; each is a member above under the name this class uses.
    internal val screenState get() = uiState
    internal val detectionsState get() = suggestionState
    internal val bitmap get() = bitmapFlow
    internal val selectedIds get() = selectionFlow
    internal val enabled get() = processingFlow
    internal val icon get() = controlsState
    /**
     * Exposes the same mutable flow instance, so callers can write the controls state directly.
     */
    internal val _controlsState get() = controlsState
    internal val _bitmapState get() = _imageBitmap
    internal val selectionChannel get() = _selectionState
    internal val processingState get() = isEditing
    /**
     * Property delegation: reads and writes go straight to saveScreenLaunched.
     */
    internal var saveCompleted by this::saveScreenLaunched

    internal fun startAiScan() = startAIScan()

    /**
     * Hides the tooltip through enableControlFlags.
     */
    internal fun resetControls() = enableControlFlags()

    /**
     * Hides the feedback prompt through clearControlFlags.
     */
    internal fun resetFeedback() = clearControlFlags()

    /** The feedback view's close button. */
    fun reset() = clearControlFlags()

    /** The magic fill message's close button. */
    fun dismissMagicFillMessage() = enableControlFlags()

    /**
     * Runs the whole magic fill, including its check and loading state.
     */
    fun selectMagicFill() = applyMagicFill()

    /**
     * The quality is also kept for a retry if the save fails.
     */
    fun saveImage(quality: ImageQuality) = saveImageToGallery(quality)

    /** The premium screen returned from the quality sheet: save at the chosen quality. */
    fun selectQuality(quality: ImageQuality) = saveImageToGallery(quality)

    /** Switching to AUTO: scan the image for objects. */
    fun detectObjects() = startAIScan()

    /** Switching to MANUAL: the suggestions message of the AUTO scan no longer applies. */
    fun startManualMode() = clearSuggestions()

    /**
     * The remove button was pressed (the pad hands its brush mask to erase): the suggestions
     * message has done its job.
     */
    fun startRemoval() = clearSuggestions()

    /**
     * Recomputes the magic fill limit, for example when the premium screen returns.
     */
    fun refresh() {
        // Same rule as the init collector, applied once on demand.
        controlsState.update { model -> model.copy(isLimited = isMagicFillLimited()) }
    }
}
