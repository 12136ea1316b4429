package app.editor.tasks

import ixvelio.app.remove.screen.photoeditor.EditorActivity

internal class CropNavigationJob(
    private val activity: EditorActivity
) {

    suspend fun run() {
        // Exports the current bitmap and makes its uri the view model's image uri.
        val cropUri =  activity.exportCurrentBitmapUri()
        activity.viewModel.updateUri(cropUri)
    }
}
