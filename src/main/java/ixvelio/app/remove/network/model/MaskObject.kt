package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/**
 * A detected object sent back with an erase request, as part of the mask_objects JSON text.
 */
data class MaskObject(
    @SerializedName("box") val box: List<Int>,
    @SerializedName("mask") val mask: String?
)
