package app.editor.tasks

import ixvelio.app.remove.screen.photoeditor.EditorActivity
import ixvelio.app.remove.screen.photoeditor.stickers.RecentStickerTab
import ixvelio.app.remove.screen.photoeditor.stickers.StickerMenuView

internal class LoadStickerMenuJob(
    private val activity: EditorActivity
) {

    suspend fun run() {
        // Waits for the view model's init job, if one exists, so stickerTabs is filled before the
        // categories are built.
        activity.viewModel.initJob?.join()
        activity.binding.menuView.menuSticker.setCategories(
            StickerMenuView.StickerCategories(
                listOf(RecentStickerTab).plus(
                    activity.viewModel.stickerTabs
                )
            )
        )
    }
}
