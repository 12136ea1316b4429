/*
 * A Gson model holding the restyled output image, or null when the key is absent.
 */
package ixvelio.app.remove.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RestyleImageResponse(
    @SerializedName("output_image")
    val outputImage: String?,
)
