/*
 * Gson-mapped profile photo settings with built-in defaults for the maximum pixel size, the
 * background colours and the print sizes offered.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProfilePhotoConfig(
    @SerializedName("max_dimension")
    val maxDimension: Int? = 1200,
    @SerializedName("colors")
    val colors: List<String>? = listOf("#FFFFFF", "#0051EE", "#7FAAFA", "#000000", "#AEAEB6"),
    @SerializedName("ratios")
    val ratios: List<ProfilePhotoRatio>? = listOf(
        ProfilePhotoRatio("2", "2", "in"),
        ProfilePhotoRatio("1.5", "1.5", "in"),
        ProfilePhotoRatio("4", "6", "cm"),
        ProfilePhotoRatio("3.5", "4.5", "cm"),
        ProfilePhotoRatio("2", "3", "cm"),
        ProfilePhotoRatio("3.5", "3.5", "cm"),
        ProfilePhotoRatio("3", "4", "cm"),
        ProfilePhotoRatio("5", "7", "cm"),
        ProfilePhotoRatio("3.3", "4.8", "cm"),
        ProfilePhotoRatio("4", "5", "cm"),
        ProfilePhotoRatio("3.6", "4.7", "cm")
    )
) {
    /**
     * Raises small limits to a floor of 600, so 300 becomes 600 while 1200 stays 1200; a null
     * limit stays null.
     */
    fun getDimension() = maxDimension?.coerceAtLeast(600)

    @Keep
    data class ProfilePhotoRatio(
        @SerializedName("width")
        val width: String,
        @SerializedName("height")
        val height: String,
        @SerializedName("unit")
        val unit: String
    ) {
        // Builds a size label such as "3.5x4.5cm" from width 3.5, height 4.5 and unit cm.
        fun getText(): String = "${width}x$height$unit"
    }
}
