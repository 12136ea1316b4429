/*
 * Gson reads the JSON field "mask" into outputImage, which may be null.
 */
package ixvelio.app.remove.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RemoveBackgroundResponse(
    @SerializedName("mask")
    val outputImage: String?,
)
