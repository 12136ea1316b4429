package ixvelio.app.remove.data

import androidx.annotation.Keep
import ye.b_2

/**
 * Only maskDimension is nullable; both other dimensions are non-null Ints.
 */
@Keep
data class SkyWizardConfig(
    @b_2("free_dimension")
    val freeDimension: Int,
    @b_2("premium_dimension")
    val premiumDimension: Int,
    @b_2("mask_dimension")
    val maskDimension: Int?
)
