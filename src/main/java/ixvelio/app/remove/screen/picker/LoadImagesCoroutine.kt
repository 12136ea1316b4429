/*
 * Streams the paged images of one album into the picker's controller while the activity is at
 * least started. Each time the activity reaches STARTED, a new collecting job is launched and
 * stored in loadImagesJob, and repeatOnLifecycle cancels it when the activity stops.
 */
package ixvelio.app.remove.screen.picker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import model.Album
import kotlinx.coroutines.launch

internal suspend fun loadImages(activity: ImagePickerActivity, album: Album) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        activity.loadImagesJob = launch {
            val viewModel = activity.viewModel
            val id = album.id
            Pager(PagingConfig(PAGE_SIZE), pagingSourceFactory = { AlbumSourceProvider(viewModel, id) })
                .flow
                .cachedIn(viewModel.viewModelScope)
                .collect { activity.imagePickerController.submitData(it) }
        }
    }
}
