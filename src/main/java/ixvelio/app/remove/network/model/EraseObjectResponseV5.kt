package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName
import app.remove.repository.RemoteConfigRepository

data class EraseObjectResponseV5(
    @SerializedName("session_id") val sessionId: String? = null,
    @SerializedName("event_id") val eventId: String? = null,
    @SerializedName("edited_image") val editedImage: Image? = null,
    @SerializedName("suggest_inpaint_sd") val suggestInpaintSd: Boolean? = false,
) {
    data class Image(
        @SerializedName("image_id") val imageId: String?,
        @SerializedName("image") val image: String?,
        @SerializedName("mask") val mask: String?
    )

    /**
     * Needs both the response's suggestInpaintSd and the remote-config magic-fill setting to be
     * true; && skips reading the config when the first fails.
     */
    val hasSuggestInpaintSd: Boolean get() {
        return suggestInpaintSd == true && RemoteConfigRepository.getRemoveObjectConfig().isMagicFillEnabled == true
    }
}
