package ixvelio.app.remove.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Same shape as RestorationResponse: the two image ids are what an anime video is generated from.
 */
@Keep
data class AnimeResponse(
    @SerializedName("image_id") val imageId: String? = null,
    @SerializedName("output_image") val outputImage: RestorationResponse.OutputImage? = null
)
