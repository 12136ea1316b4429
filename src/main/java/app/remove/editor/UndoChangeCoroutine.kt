/*
 * Rolls back the latest edit by moving its snapshot from the undo stack to the redo stack. The
 * shown image becomes the image of the new top snapshot. When no undo entries remain, the initial
 * bitmap is reloaded instead. The magic fill availability, the saved flag, the selection and the
 * UI event are then updated to match.
 */
package app.remove.editor

import androidx.lifecycle.viewModelScope
import editor.RemoveObjectViewModel
import events.UiEvent
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class UndoChangeCoroutine(
    private val viewModel: RemoveObjectViewModel,
) {
    suspend fun execute() {
        // Move the latest state from the undo stack onto the redo stack
        val snapshot = viewModel.undoRedoController.undoStack.pop()
        viewModel.undoRedoController.redoStack.push(snapshot)

        if (!viewModel.undoRedoController.canUndo()) {
            viewModel.loadInitialBitmap()
        } else {
            val top = viewModel.undoRedoController.peekUndo()
            viewModel.viewModelScope.launch {
                LoadEditingImageCoroutine(viewModel, top?.image.orEmpty()).execute()
            }
        }
        // Availability follows the new top snapshot. With an empty undo stack, peekUndo gives null
        // and this falls back to false.
        viewModel._controlsState.update {
            val top = viewModel.undoRedoController.peekUndo()
            it.copy(
                isAvailable = top?.suggestInpaintSd ?: false,
            )
        }
        viewModel.saveCompleted = false
        viewModel.selectedObjectIds.removeAll(snapshot.deletedObjectIds)
        val selectedIds = viewModel.selectedObjectIds.toSet()
        viewModel.selectionChannel.emit(selectedIds)
        viewModel.setUiState(UiEvent.UndoCompleted)

        // Processing is cleared only when the history has returned to the original image.
        if (!viewModel.undoRedoController.canUndo()) {
            viewModel.processingState.value = false
        }
    }
}
