/*
 * Gson-mapped object removal settings: three resolution tiers plus magic fill switches, with every
 * field nullable.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RemoveObjectConfig(
    @SerializedName("standard_dimension")
    val standardDimension: Int?,
    @SerializedName("high_dimension")
    val highDimension: Int?,
    @SerializedName("pro_dimension")
    val proDimension: Int?,
    @SerializedName("magic_fill_enabled")
    val isMagicFillEnabled: Boolean?,
    @SerializedName("free_magic_fill_run")
    val freeMagicFillRun: Int?
) {
    companion object {
        @JvmField
        val default = RemoveObjectConfig(
            standardDimension = 1200,
            highDimension = 1920,
            proDimension = 3000,
            isMagicFillEnabled = false,
            freeMagicFillRun = 0
        )
    }
}
