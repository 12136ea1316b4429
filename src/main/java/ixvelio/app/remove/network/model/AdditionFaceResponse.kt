package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/**
 * One face found by the enhance API. box is x, y, width and height in the unscaled image; faces
 * holds the URLs of the enhanced versions of this face, one per face model.
 */
data class AdditionFaceResponse(
    @SerializedName("face_id") val faceId: Int?,
    @SerializedName("box") val box: List<Int?>?,
    @SerializedName("faces") val faces: List<String>?
)
