/*
 * An immutable state with every field defaulted, so RestorationUiState() is the starting screen on
 * the image tab with nothing loaded. Changes are made by copying. beforeImage and afterImage are
 * read-only views of imagePath and outputPath. Example: with videoUrl set and downloadUrl null,
 * videoUrl() returns the remote url; once downloadUrl is set, it returns that instead.
 */
package restore

import app.remove.save.SaveResult
import app.remove.state.FilterUiState

/**
 * The restoration screen: the picked photo (imagePath) and the restored one (outputPath) with the
 * ids the server gave them, the video made from the two (videoUrl, downloaded to downloadUrl and
 * saved to savedVideoPath), the tab shown (1 the image, any other the video), the loading message
 * and the gallery saves.
 */
data class RestorationUiState(
    val imagePath: String? = null,
    val message: FilterUiState.ResourceMessage? = null,
    val isError: Boolean = false,
    val selectedTab: Int = 1,
    val outputPath: String? = null,
    val imageId: String? = null,
    val outputImageId: String? = null,
    val videoUrl: String? = null,
    val downloadUrl: String? = null,
    val savedVideoPath: String? = null,
    val closeOnSave: Boolean = false,
    val saveResult: SaveResult? = null,
) {
    /** The compare view's two sides: the picked photo and the restored one. */
    val beforeImage: String? get() = imagePath
    val afterImage: String? get() = outputPath

    /** What the player plays: the downloaded file once there, else the remote video, else "". */
    fun videoUrl(): String = downloadUrl ?: videoUrl.orEmpty()
}

/** The video fragment's name for the screen state. */
typealias RestorationUiModel = RestorationUiState
