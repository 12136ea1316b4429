package app.editor.tasks

import ixvelio.app.remove.screen.photoeditor.EditorActivity
import kotlinx.coroutines.CoroutineScope

internal class CropNavigationJob(
    private val activity: EditorActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Exports the cropped bitmap and leaves crop on its uri (or, if the export failed, on the
        // image as it was).
        val cropUri =  activity.exportCurrentBitmapUri()
        activity.viewModel.exitCrop(cropUri)
    }
}
