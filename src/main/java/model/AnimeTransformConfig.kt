package model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * ANIME_TRANSFORM_CONFIG: whether the anime transform is on, and the longest side (px) the picked
 * image is resized to; 0 or less leaves the caller's own default.
 */
@Keep
data class AnimeTransformConfig(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("max_size")
    val maxSize: Long = 0L
)
