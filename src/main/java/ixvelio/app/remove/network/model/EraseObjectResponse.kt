/*
 * Holds a parsed response with a session id, old and new image ids, and a base64 image. deletedIds
 * has no SerializedName, so Gson matches it by its field name; it starts as an empty list.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

data class EraseObjectResponse(
    @SerializedName("session_id") var sessionId: String? = null,
    @SerializedName("old_image_id") var oldImageId: String? = null,
    @SerializedName("new_image_id") var newImageId: String? = null,
    @SerializedName("new_image_base64") var newImage: String? = null,

    var deletedIds: MutableList<String> = mutableListOf()
)
