package ixvelio.app.remove.data

import androidx.annotation.Keep
import ye.b_2

/**
 * Both dimensions are required non-null ints with no defaults.
 */
@Keep
data class RemoveBgConfig(
    @b_2("free_dimension")
    val freeDimension: Int,
    @b_2("premium_dimension")
    val premiumDimension: Int
)
