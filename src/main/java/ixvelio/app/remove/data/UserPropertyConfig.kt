/*
 * Holds a Gson-read list of keys, which is null when the JSON omits it.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserPropertyConfig(
    @SerializedName("keys")
    val keys: List<String>?  //string key
)
