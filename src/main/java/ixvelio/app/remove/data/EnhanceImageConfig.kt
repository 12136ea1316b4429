/*
 * Holds image-size limits for enhancement parsed from JSON, each of which may be null;
 * defaultConfig supplies a complete set of fixed values instead.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EnhanceImageConfig(
    @SerializedName("max_supported_image_size")
    val maxSupportedImageSize: Int?,
    @SerializedName("upscale_max_image_size")
    val upscaleMaxImageSize: Int?,
    @SerializedName("standard_upload_image_size")
    val standardUploadImageSize: Int?,
    @SerializedName("premium_upload_image_size")
    val premiumUploadImageSize: Int?,
    @SerializedName("standard_max_supported_image_size")
    val standardMaxSupportedImageSize: Int?,
    @SerializedName("premium_max_supported_image_size")
    val premiumMaxSupportedImageSize: Int?
) {
    companion object {
        /**
         * Used in defaultConfig for the overall, standard and premium maximum supported sizes.
         */
        const val DEFAULT_MAX_SUPPORTED_IMAGE_SIZE = 3000
        const val DEFAULT_MAX_UPSCALE_SIZE = 1000

        /**
         * Every field here is non-null: both upload sizes are 1200, the upscale maximum is 1000,
         * and all three maximum supported sizes are 3000.
         */
        @JvmField
        val defaultConfig = EnhanceImageConfig(
            maxSupportedImageSize = DEFAULT_MAX_SUPPORTED_IMAGE_SIZE,
            upscaleMaxImageSize = DEFAULT_MAX_UPSCALE_SIZE,
            standardUploadImageSize = 1200,
            premiumUploadImageSize = 1200,
            standardMaxSupportedImageSize = DEFAULT_MAX_SUPPORTED_IMAGE_SIZE,
            premiumMaxSupportedImageSize = DEFAULT_MAX_SUPPORTED_IMAGE_SIZE
        )
    }
}
