/*
 * Gson fills the server fields. As the user selects or erases objects, the app changes the three
 * var fields on that same instance.
 */
package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName

/**
 * One object found by the auto-suggest scan. box is left, top, right and bottom in original-image
 * pixels; mask is the object's mask image. The selection flags and the cropped preview are set by
 * the app. A plain class: views key maps by the object itself, so equality is identity.
 */
class DetectObjectModel(
    @SerializedName("mask_id") val maskId: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("name") val objectName: String? = null,
    @SerializedName("accuracy") val accuracy: Double? = null,
    @SerializedName("box") val box: FloatArray = FloatArray(4),
    @SerializedName("mask") val mask: String? = null
) {
    var isSelected: Boolean = false
    var isRemoved: Boolean = false
    var maskImageBase64: String? = null

    /** The id the editor selects and erases this object by. */
    val requiredMaskId: String
        get() = maskId.orEmpty()

    /**
     * Compares against the enum constant's name, so only the exact lowercase text person matches.
     */
    val isPerson: Boolean
        get() = type == ObjectType.person.name
}
