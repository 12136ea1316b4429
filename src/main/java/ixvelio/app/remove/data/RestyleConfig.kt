/*
 * Gson-mapped restyle size limits for free and premium users, either of which may be null.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RestyleConfig(
    @SerializedName("free_dimension")
    val freeDimension: Int?,
    @SerializedName("premium_dimension")
    val premiumDimension: Int?
)
