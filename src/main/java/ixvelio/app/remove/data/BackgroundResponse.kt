package ixvelio.app.remove.data

import androidx.annotation.Keep
import ye.b_2

/**
 * backgrounds is nullable, so callers must handle a missing list.
 */
@Keep
data class BackgroundResponse(
    @b_2("backgrounds")
    val backgrounds: List<PhotoBackground>?
)
