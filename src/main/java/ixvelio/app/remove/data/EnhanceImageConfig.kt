package ixvelio.app.remove.data

import androidx.annotation.Keep
import ye.b_2

/**
 * Every size is nullable, so each reader needs its own fallback, such as the defaultConfig values.
 */
@Keep
data class EnhanceImageConfig(
    @b_2("max_supported_image_size")
    val maxSupportedImageSize: Int?,
    @b_2("upscale_max_image_size")
    val upscaleMaxImageSize: Int?,
    @b_2("standard_upload_image_size")
    val standardUploadImageSize: Int?,
    @b_2("premium_upload_image_size")
    val premiumUploadImageSize: Int?,
    @b_2("standard_max_supported_image_size")
    val standardMaxSupportedImageSize: Int?,
    @b_2("premium_max_supported_image_size")
    val premiumMaxSupportedImageSize: Int?
) {
    companion object {
        const val DEFAULT_MAX_SUPPORTED_IMAGE_SIZE = 3000
        const val DEFAULT_MAX_UPSCALE_SIZE = 1000

        /**
         * Both upload sizes are 1200, below the 3000 supported maximum for either tier.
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
