package app.remove.editor

import events.UiEvent
import kotlinx.coroutines.flow.update

class RevertChangeCoroutine(
    private val viewModel: RemoveObjectViewModel,
) {
    suspend fun execute() {
        // Both histories are emptied, matching the undo, redo and revert flags turned off below.
        viewModel.undoRedoController.undoStack.clear()
        viewModel.undoRedoController.redoStack.clear()
        viewModel.processingState.value = false
        // Reloads the original image rather than any snapshot.
        viewModel.loadInitialBitmap()
        viewModel.selectedObjectIds.clear()
        viewModel.selectionChannel.emit(emptySet())
        viewModel.setUiState(UiEvent.RevertCompleted)
        viewModel._controlsState.update {
            it.copy(enableRevertButton = false, enableUndo = false, enableRedo = false, enableLastAction = false)
        }
    }
}
