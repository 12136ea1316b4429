package model

import android.net.Uri

/**
 * One album of the device gallery as the image picker lists it: id selects its images (an album
 * is a MediaStore bucket, named by its display name), cover is its newest image and count how
 * many images it holds.
 */
data class Album(
    val id: String,
    val name: String,
    val cover: Uri?,
    val count: Int
)
