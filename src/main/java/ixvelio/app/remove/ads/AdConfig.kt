/*
 * Carries three nullable Long ad limits that Gson reads from snake_case JSON keys; @Keep stops
 * shrinking tools from renaming them.
 */
package ixvelio.app.remove.ads

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdConfig(
    @SerializedName(value = "number_session_free_ads")
    val numberSessionFreeAds: Long?,

    @SerializedName(value = "number_time_free_ads")
    val freeAdsTimeMs: Long?,

    @SerializedName(value = "number_save_free_ads")
    val numberSaveFreeAds: Long?,
)
