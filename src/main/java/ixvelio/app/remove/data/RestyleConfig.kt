package ixvelio.app.remove.data

import androidx.annotation.Keep
import ye.b_2

/**
 * Both fields are nullable without defaults, so callers must handle null.
 */
@Keep
data class RestyleConfig(
    @b_2("free_dimension")
    val freeDimension: Int?,
    @b_2("premium_dimension")
    val premiumDimension: Int?
)
