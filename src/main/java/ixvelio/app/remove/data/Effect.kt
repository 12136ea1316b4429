/*
 * Describes one effect parsed from JSON: a name, style id, thumbnail URL and category, each
 * nullable, plus a non-null premium flag.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Effect(
    @SerializedName("name")
    val name: String?,
    @SerializedName("style_id")
    val styleId: String?,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String?,
    @SerializedName("category")
    val category: String?,
    @SerializedName("premium")
    val isPremium: Boolean
)
