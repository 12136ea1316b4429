package ixvelio.app.remove.data

import androidx.annotation.Keep
import ye.b_2

/**
 * Same shape as RemoveBgConfig; both fields are required non-null ints.
 */
@Keep
data class RestorationConfig(
    @b_2("free_dimension")
    val freeDimension: Int,
    @b_2("premium_dimension")
    val premiumDimension: Int
)
