package ixvelio.app.remove.data

import androidx.annotation.Keep
import ye.b_2

/**
 * isFromLocal has no key annotation and defaults to false when not passed.
 */
@Keep
data class PhotoBackground(
    @b_2("category")
    val category: String?,
    @b_2("name")
    val name: String?,
    @b_2("thumbnail_url")
    val thumbnailUrl: String?,
    @b_2("url")
    val url: String?,
    val isFromLocal: Boolean = false
)
