package app.editor.tasks

import ixvelio.app.remove.screen.photoeditor.EditorActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class CropNavigationJob(
    private val activity: EditorActivity
) : suspend (CoroutineScope) -> Unit {
    /** The Java launch sites pass the activity with the empty continuation slot of a coroutine body. */
    constructor(activity: EditorActivity, completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Exports the current bitmap and makes its uri the view model's image uri.
        val cropUri =  activity.exportCurrentBitmapUri()
        activity.viewModel.updateUri(cropUri)
    }
}
