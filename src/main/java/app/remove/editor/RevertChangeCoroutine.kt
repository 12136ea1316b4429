/*
 * Discards every edit. Both history stacks are cleared, processing is switched off and the initial
 * bitmap is reloaded. The selection is emptied and that empty set is emitted, then the revert
 * event is sent.
 */
package app.remove.editor

import editor.RemoveObjectViewModel
import events.UiEvent
import kotlinx.coroutines.flow.update

class RevertChangeCoroutine(
    private val viewModel: RemoveObjectViewModel,
) {
    suspend fun execute() {
        // Both histories are emptied, and the magic fill button is turned off below.
        viewModel.undoRedoController.undoStack.clear()
        viewModel.undoRedoController.redoStack.clear()
        viewModel.processingState.value = false
        viewModel.loadInitialBitmap()
        viewModel.selectedObjectIds.clear()
        viewModel.selectionChannel.emit(emptySet())
        viewModel.setUiState(UiEvent.RevertCompleted)
        viewModel._controlsState.update {
            it.copy(isAvailable = false)
        }
    }
}
