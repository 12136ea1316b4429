/*
 * Holds the background-removal editor's state. This covers the UI model flow, a processing flow,
 * flows for the edited and the final image paths, and nullable undo and redo stacks of brush
 * actions. The coroutine classes and this class's save method all bracket long work with
 * startProcessing and clearProcessingState, so processingState is non-null while that work runs.
 * Getters such as uiState and actionEvents return these same flows under the names the fragment
 * reads.
 */
package app.removebg.editor

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.network.ApiService
import app.remove.base.BaseViewModel
import app.remove.save.SaveResult
import app.remove.repository.BitmapHandler
import app.remove.repository.RemoveBackgroundRepository
import app.remove.state.DialogResult
import app.remove.state.FilterUiState as UiState
import java.util.Stack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixvelio.app.remove.repository.SubscriptionRepository

class RemoveBackgroundEditorViewModel(
    bitmapHandler: BitmapHandler,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    call: ApiService,
    val removeBackgroundRepository: RemoveBackgroundRepository
    ) : BaseViewModel(
    context, call, bitmapHandler, subscriptionRepository
    ) {

    /**
     * These values are passed to reportError as the dialog result: the bitmap-generating coroutine
     * passes IdleAction, and the save path passes LoadingAction.
     */
    sealed class EditorAction: DialogResult{
        object IdleAction : EditorAction()
        object LoadingAction : EditorAction()
    }

    /**
     * Either stack may be null; buildUndoRedoState puts an empty stack in its place.
     */
    @JvmField
    var undoStack: Stack<BrushAction>? = null
    @JvmField
    var redoStack: Stack<BrushAction>? = null
    var sourceUrl: String? = null

    @JvmField
    val state2 = MutableStateFlow(MainEditorUiModel())
    /** dialogState, under the name the editor fragment's error observer reads. */
    val errorFlow get() = dialogState
    /**
     * Null means no work is running, and ResourceMessage(0) marks work as started.
     */
    val processingState = MutableStateFlow<UiState.ResourceMessage?>(null)
    val editedImagePath: MutableStateFlow<String?> = MutableStateFlow<String?>(null)
    val resultPath: MutableStateFlow<String?> = MutableStateFlow<String?>(null)
    @JvmField
    val historyManager: BrushHistory = BrushHistory()

    // The names the fragment's collectors and callbacks use for the members above and below.
    val uiState get() = state2
    val actionEvents get() = processingState
    val navigationEvents get() = editedImagePath
    val resultNavigationEvents get() = resultPath
    fun saveBitmap(maskBitmap: Bitmap) = removeBackgroundWithMaskAndSaveBitmapToGallery(maskBitmap)
    /**
     * This name and saveBitmap both run the same save path.
     */
    fun saveMaskedBitmap(maskBitmap: Bitmap) = removeBackgroundWithMaskAndSaveBitmapToGallery(maskBitmap)

    fun startProcessing(){
        processingState.value = UiState.ResourceMessage(0)
    }

    fun clearProcessingState(){
        processingState.value = null
    }

    /**
     * When isReset is true, undo is a new empty stack and redo is the current redoStack. Otherwise
     * undo is the current undoStack and redo is empty. For example, isReset false with three
     * actions in undoStack gives params holding those three and an empty redo. The stack objects
     * are passed directly, and null paths become empty strings.
     */
    fun buildUndoRedoState(isReset: Boolean): BrushHistory.HistoryParams {
        val undo = if (isReset) Stack<BrushAction>() else undoStack
        val redo = if (isReset) redoStack else Stack<BrushAction>()

        return BrushHistory.HistoryParams(
            undo ?: Stack(),
            redo ?: Stack(),
            state2.value.editingBitmapPath ?: "",
            state2.value.maskBitmapPath ?: "",
            state2.value.cropRect,
        )
    }

    /**
     * Removes the background using the mask and exports the result as PNG. On success it stores
     * the save result in state2 and raises the save popup flag.
     */
    fun removeBackgroundWithMaskAndSaveBitmapToGallery(maskBitmap: Bitmap) {
        viewModelScope.launch {
            // This return comes before startProcessing, so nothing is shown when there is no
            // editing bitmap.
            val editingBitmap = state2.value.editingBitmap ?: return@launch
            startProcessing()
            val composeBitmap = withContext<Bitmap?>(Dispatchers.IO) {
                removeBackgroundRepository.removeBackground(editingBitmap, maskBitmap)
            }
            // When removal fails, processing is cleared and error 1400 is reported.
            if (composeBitmap == null) {
                clearProcessingState()
                return@launch reportError(1400, EditorAction.LoadingAction)
            }

            val result = withContext<SaveResult?>(Dispatchers.IO) {
                removeBackgroundRepository.exportBitmap(composeBitmap, Bitmap.CompressFormat.PNG)
            }
            // A failed export still reaches the recycling and the clearing of processing below.
            if (result == null) {
                reportError(1400, EditorAction.LoadingAction)
            } else {
                // update applies the copy to the latest state2 value, so fields other than these
                // two are kept.
                state2.update {
                    it.copy(
                        saveImageResult = result,
                        shouldShowSaveImagePopup = true,
                    )
                }
            }
            composeBitmap.recycle()
            maskBitmap.recycle()
            clearProcessingState()
        }
    }
}
