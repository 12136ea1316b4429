/*
 * Each load reads params.loadSize images, starting at the key's offset, on the IO dispatcher. It
 * returns them as one page whose next key is the offset just past its last image. Paging only
 * moves forward.
 */
package ixvelio.app.remove.screen.picker

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.GalleryImage

/** How many images one page of the picker's grid reads. */
const val PAGE_SIZE = 60

/**
 * Pages one album's images out of MediaStore, newest first, through the view model's image
 * repository. A page key is the offset of its first image.
 */
class AlbumSourceProvider(
    private val viewModel: ImagePickerViewModel,
    private val albumId: String
) : PagingSource<Int, GalleryImage>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GalleryImage> {
        // A null key, as on the first load, starts at offset 0.
        val offset = params.key ?: 0
        return try {
            val images = withContext(Dispatchers.IO) {
                viewModel.imageRepository.loadImages(albumId, offset, params.loadSize)
            }
            // The key advances by the number of images read, not PAGE_SIZE, so it stays right when
            // a load asks for another size. For example, offset 120 with 60 images read gives a
            // next key of 180.
            LoadResult.Page(
                data = images,
                prevKey = null,
                // A short page is the album's last.
                nextKey = if (images.size < params.loadSize) null else offset + images.size
            )
        } catch (e: Exception) {
            // Any exception from the repository becomes an Error result instead of escaping the
            // load.
            LoadResult.Error(e)
        }
    }

    // A refresh starts again from the newest image.
    override fun getRefreshKey(state: PagingState<Int, GalleryImage>): Int? = null
}
