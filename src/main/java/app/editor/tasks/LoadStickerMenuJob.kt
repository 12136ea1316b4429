/*
 * Fills the sticker menu's category tabs after view-model initialization; as a suspend function
 * over CoroutineScope it can be launched directly, and the two-argument constructor ignores the
 * continuation.
 */
package app.editor.tasks

import ixvelio.app.remove.screen.photoeditor.EditorActivity
import ixvelio.app.remove.screen.photoeditor.stickers.RecentStickerTab
import ixvelio.app.remove.screen.photoeditor.stickers.StickerMenuView
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class LoadStickerMenuJob(
    private val activity: EditorActivity
) : suspend (CoroutineScope) -> Unit {
    /** The Java launch sites pass the activity with the empty continuation slot of a coroutine body. */
    constructor(activity: EditorActivity, completion: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Suspends until initJob completes before stickerTabs is read; a null job means no wait.
        activity.viewModel.initJob?.join()
        activity.binding.menuView.menuSticker.setCategories(
            StickerMenuView.StickerTabsData(
                listOf(RecentStickerTab).plus(
                    activity.viewModel.stickerTabs
                )
            )
        )
    }
}
