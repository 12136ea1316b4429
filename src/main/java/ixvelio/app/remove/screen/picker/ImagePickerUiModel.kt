package ixvelio.app.remove.screen.picker

import model.Album

/**
 * The picker's state: every album of the gallery and the one whose images the grid shows (null
 * before the albums are loaded or when there are none).
 */
data class ImagePickerUiModel(
    val allAlbums: List<Album> = emptyList(),
    val selectedAlbum: Album? = null
) {
    /** The empty state (the view model builds it with 0). */
    constructor(@Suppress("UNUSED_PARAMETER") flags: Int) : this()
}
