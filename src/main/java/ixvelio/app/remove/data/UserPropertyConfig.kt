package ixvelio.app.remove.data

import androidx.annotation.Keep
import ye.b_2

/**
 * keys is nullable, so a missing list differs from an empty one.
 */
@Keep
data class UserPropertyConfig(
    @b_2("keys")
    val keys: List<String>?  //string key
)
