/*
 * Passes each dialogState value of containerViewModel to handleError, dropping an unfinished
 * handling once a newer value arrives.
 */
package app.removebg.editor

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

class ObserveSecondErrorCoroutine(
    private val fragment: RemoveBackgroundMainEditorFragment,
) {
    suspend fun execute(){
        fragment.containerViewModel.dialogState.collectLatest(fragment::handleError)
    }
}
