package app.editor.tasks

internal class EditorViewModelInitJob(
    private val viewModel: EditBackgroundUiState
) {

    /**
     * Suspends until the view model's initialize call returns.
     */
    suspend fun run() {
        viewModel.initialize()
    }
}
