/*
 * A Gson model of a restoration result. The nested OutputImage holds the result's own id and its
 * image text, and any field may be null.
 */
package ixvelio.app.remove.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * imageId names the uploaded image and outputImage.imageId the result; both are what a video is
 * later generated from.
 */
@Keep
data class RestorationResponse(
    @SerializedName("image_id") val imageId: String? = null,
    @SerializedName("output_image") val outputImage: OutputImage? = null
) {
    @Keep
    data class OutputImage(
        @SerializedName("image_id") val imageId: String?,
        @SerializedName("image") val image: String?
    )
}
