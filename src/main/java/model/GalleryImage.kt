package model

import android.net.Uri

/**
 * One image of the device gallery (ImageCursorMapper reads it from a MediaStore row): album is
 * its bucket's display name, uri its content uri and dateAdded the MediaStore date_added seconds.
 */
data class GalleryImage(
    val album: String,
    val uri: Uri,
    val dateAdded: Long
)
