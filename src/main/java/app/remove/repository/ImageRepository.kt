/*
 * Every read goes through one query that asks MediaStore for id, bucket name and date added,
 * newest first. It can be limited to one bucket and paged by offset and limit. loadAlbums reads
 * every image once and groups them in memory, while loadImages pages through one album. An album's
 * id and name are both the bucket display name, which is what the page query filters on.
 */
package app.remove.repository

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.provider.MediaStore
import model.Album
import model.GalleryImage

/** The device gallery's images, read from MediaStore for the image picker. */
class ImageRepository(private val context: Context) {

    /** The gallery's albums (MediaStore buckets, by display name), names in case-blind order. */
    fun loadAlbums(): List<Album> {
        // Int.MAX_VALUE means no limit, so every image is read. Because of the descending date
        // order, each group's first image is its newest, and that image's uri and the group's size
        // go into the Album.
        val images = query(null, 0, Int.MAX_VALUE)
        return images.groupBy { it.album }
            .toSortedMap(FunctionComparator(AlbumNameComparator.ALBUM_NAME_ORDER))
            .map { (name, albumImages) -> Album(name, name, albumImages.firstOrNull()?.uri, albumImages.size) }
    }

    /** One page of an album's images, newest first: at most limit images from offset on. */
    fun loadImages(albumId: String, offset: Int, limit: Int): List<GalleryImage> =
        query(albumId, offset, limit)

    private fun query(album: String?, offset: Int, limit: Int): List<GalleryImage> {
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED
        )
        val args = Bundle().apply {
            if (album != null) {
                // The bucket name goes in as a selection argument rather than into the SQL text,
                // so names with quotes still match.
                putString(ContentResolver.QUERY_ARG_SQL_SELECTION, "${MediaStore.Images.Media.BUCKET_DISPLAY_NAME} = ?")
                putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, arrayOf(album))
            }
            putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, arrayOf(MediaStore.Images.Media.DATE_ADDED))
            putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING)
            // Int.MAX_VALUE leaves out the limit key and an offset of 0 leaves out the offset, so
            // a full query sends neither.
            if (limit != Int.MAX_VALUE) putInt(ContentResolver.QUERY_ARG_LIMIT, limit)
            if (offset > 0) putInt(ContentResolver.QUERY_ARG_OFFSET, offset)
        }
        // A null cursor gives an empty list rather than an error.
        val cursor: Cursor = MediaQuery.query(
            context.contentResolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, args
        ) ?: return emptyList()
        // The sequence is lazy, so toList has to run inside use: the cursor is read to the end
        // first and only then closed. Rows the mapper turns into null are dropped.
        return cursor.use { rows ->
            @Suppress("UNCHECKED_CAST")
            generateSequence(CursorNextLambda(rows, rows) as () -> Cursor?)
                .mapNotNull { ImageCursorMapper(this).invoke(it) as GalleryImage? }
                .toList()
        }
    }
}
