package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/**
 * The magic fill result. sessionId is the inpaint session, resultSessionId the editing session the
 * filled image continues in.
 */
data class InpaintSdResponse(
    @SerializedName("session_id") val sessionId: String? = null,
    @SerializedName("result_session_id") val resultSessionId: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("mask") val mask: String? = null
)
