/*
 * Loads albums from the view model's repository on the IO dispatcher, then publishes them with the
 * first album selected, or null when there are none.
 */
package ixvelio.app.remove.screen.picker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun loadAlbums(viewModel: ImagePickerViewModel) {
    val repository = viewModel.imageRepository
    val albums = withContext(Dispatchers.IO) { repository.loadAlbums() }
    val selectedAlbum = albums.firstOrNull()
    viewModel.uiStateFlow.update { it.copy(albums, selectedAlbum) }
}
