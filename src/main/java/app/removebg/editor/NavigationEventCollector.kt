/*
 * Watches navigation events and opens the edit-background screen for each non-null one, with the
 * event as its argument; a navigation failure is logged, not rethrown.
 */
package app.removebg.editor

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import timber.log.Timber

internal suspend fun RemoveBackgroundMainEditorFragment.collectNavigationEvents() {
    viewModel.navigationEvents.collectLatest {
        if (it != null) {

            // Cleared before navigating so a later collection does not replay the same event; the
            // null this emits is skipped by the check above.
            viewModel.navigationEvents.update { null }

            try {
                findNavController().navigate(
                    RemoveBackgroundMainEditorFragmentDirections.toEditBackground(
                        it)
                )
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }
}
