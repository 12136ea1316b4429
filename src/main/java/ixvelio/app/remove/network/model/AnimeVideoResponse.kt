/*
 * A Gson model holding the URL of the generated anime video.
 */
package ixvelio.app.remove.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AnimeVideoResponse(
    @SerializedName("video_url")
    val videoUrl: String?,
)
