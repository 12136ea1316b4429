/*
 * Suspends until the view model's initialize call completes.
 */
package app.editor.tasks

import editor.EditorViewModel

internal class EditorViewModelInitJob(
    private val viewModel: EditorViewModel
) {

    suspend fun run() {
        viewModel.initialize()
    }
}
