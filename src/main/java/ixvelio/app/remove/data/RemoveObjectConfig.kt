package ixvelio.app.remove.data

import androidx.annotation.Keep
import ye.b_2

@Keep
data class RemoveObjectConfig(
    @b_2("standard_dimension")
    val standardDimension: Int?,
    @b_2("high_dimension")
    val highDimension: Int?,
    @b_2("pro_dimension")
    val proDimension: Int?,
    @b_2("magic_fill_enabled")
    val isMagicFillEnabled: Boolean?,
    @b_2("free_magic_fill_run")
    val freeMagicFillRun: Int?
) {
    /**
     * Fallback values: magic fill off and zero free runs.
     */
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
