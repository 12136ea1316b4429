/*
 * Maps a scan reply's JSON fields onto typed properties; absent fields fall back to empty values,
 * except suggested ids, which stay null.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

data class ScanObjectResponse(
    @SerializedName("event_id")
    val eventId: String = "",
    @SerializedName("session_id")
    val sessionId: String = "",
    @SerializedName("detected_objects")
    val objects: List<DetectObjectModel> = listOf(),
    @SerializedName("suggest_object_ids")
    val suggestObjectIds: List<String>? = null
)
