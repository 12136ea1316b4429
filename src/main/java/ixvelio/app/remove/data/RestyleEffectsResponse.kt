package ixvelio.app.remove.data

import androidx.annotation.Keep
import ye.b_2

/**
 * styles defaults to null rather than empty, so check before iterating.
 */
@Keep
data class RestyleEffectsResponse(
    @b_2("styles")
    val styles: List<Effect>? = null
)
