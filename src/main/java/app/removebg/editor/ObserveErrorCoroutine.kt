/*
 * Passes each errorFlow value from the editor view model to the fragment's handleError, dropping
 * an unfinished handling once a newer value arrives.
 */
package app.removebg.editor

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

class ObserveErrorCoroutine(
    private val fragment: RemoveBackgroundMainEditorFragment,
) {
    suspend fun execute(){
        fragment.getEditorViewModel().errorFlow.collectLatest(fragment::handleError)
    }
}
