/*
 * Reapplies the most recently undone edit. Its snapshot moves from the redo stack back onto the
 * undo stack, and its image is reloaded. Its deleted object ids rejoin the selection, and the
 * magic fill availability is taken from the snapshot before the redo event is sent.
 */
package app.remove.editor

import androidx.lifecycle.viewModelScope
import editor.RemoveObjectViewModel
import events.UiEvent
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RedoChangeCoroutine(
    private val viewModel: RemoveObjectViewModel,
) {
    suspend fun execute() {
        // Move the last undone state back onto the undo stack
        val snapshot = viewModel.undoRedoController.redoStack.pop()
        viewModel.undoRedoController.undoStack.push(snapshot)
        viewModel.processingState.value = true
        // The image load is launched rather than awaited, so the selection, controls and UI event
        // below are updated before the bitmap is decoded.
        viewModel.viewModelScope.launch {
            LoadEditingImageCoroutine(viewModel, snapshot.image.orEmpty()).execute()
        }
        viewModel.selectedObjectIds.addAll(snapshot.deletedObjectIds)
        viewModel.selectionChannel.emit(viewModel.selectedObjectIds.toList().toSet())
        viewModel._controlsState.update {
            it.copy(isAvailable = snapshot.suggestInpaintSd)
        }
        viewModel.setUiState(UiEvent.RedoCompleted)
    }
}
