/*
 * Holds editor settings parsed from JSON; maxBitmapDimension gives the configured dimension, or
 * 5500 when the value is null.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EditorConfig(@SerializedName("max_dimension") val maxDimension: Int? = MAX_DIMENSION) {
    /**
     * An explicit JSON null overrides the constructor default, so this getter is what applies the
     * fallback.
     */
    val maxBitmapDimension: Int
        get() = maxDimension ?: MAX_DIMENSION

    companion object {
        private const val MAX_DIMENSION = 5500

        @JvmField
        val Default = EditorConfig()
    }
}
