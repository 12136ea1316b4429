package ixvelio.app.remove.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * outputImage is blank when no face was found in the photo.
 */
@Keep
data class PassportMakerResponse(
    @SerializedName("output_image")
    val outputImage: String?,
)
