/*
 * A Gson model of the sticker JSON. Any list or string may be null, so readers must handle a
 * missing category list or sticker list.
 */
package ixvelio.app.remove.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The sticker catalogue: one tab per category, each with its icon and sticker image URLs.
 */
@Keep
data class EditorSticker(
    @SerializedName("categories")
    val categories: List<Category>? = null
) {
    @Keep
    data class Category(
        @SerializedName("name") val name: String?,
        @SerializedName("icon_url") val iconUrl: String?,
        @SerializedName("stickers") val stickers: List<String>?
    )
}
