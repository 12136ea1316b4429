/*
 * Holds a Gson-parsed JSON response with output image strings, face entries, face counts and an
 * error string, each of which may be null.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

data class EnhanceImageResponse(
    @SerializedName("output_images") var outputImages: List<String>? = null,
    @SerializedName("faces") val additionalFaces: List<AdditionFaceResponse>?,
    @SerializedName("num_face_models") val numOfModels: Int?,
    @SerializedName("num_total_faces") val numOfTotalFace: Int?,
    @SerializedName("error") val error: String?
)
