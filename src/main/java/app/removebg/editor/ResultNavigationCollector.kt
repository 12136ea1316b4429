/*
 * Sends a non-null result event to the crop screen, together with the original bitmap path taken
 * from the shared container state.
 */
package app.removebg.editor

import androidx.navigation.fragment.findNavController
import app.ui.model.SharedUiModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

internal suspend fun RemoveBackgroundMainEditorFragment.collectResultNavigation() {
    viewModel.resultNavigationEvents.collectLatest {

        if (it != null) {
            // Assumes the container state is a SharedUiModel; if the path is null, nothing
            // navigates and the event stays uncleared.
            val originalBitmapFilePath =
                (containerViewModel.uiState.value as SharedUiModel).originalBitmapFilePath
                    ?: return@collectLatest
            findNavController().navigate(
                RemoveBackgroundMainEditorFragmentDirections.toCrop(
                    originalBitmapFilePath, it)
            )

            // Reset after navigating so the event leads to one navigation.
            viewModel.resultNavigationEvents.update { null }
        }
    }
}
