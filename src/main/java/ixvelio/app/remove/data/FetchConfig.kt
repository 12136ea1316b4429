/*
 * Gson fills this data class from the CONFIG JSON using the SerializedName keys. A key that is
 * absent from the JSON stays null, which is the default of every field.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The general remote-config settings (the CONFIG key). Every field is nullable; readers keep their
 * own fallback for a missing value.
 */
@Keep
data class FetchConfig(
    @SerializedName("enable_water_mark")
    val enableWaterMark: Boolean? = null,
    @SerializedName("jwt_duration_in_minutes")
    val jwtDurationInMinutes: Int? = null,
    @SerializedName("request_timeout_in_second")
    val requestTimeoutInSecond: Long? = null,
    @SerializedName("fetch_interval_in_hours")
    val fetchIntervalInHours: Long? = null,
    @SerializedName("latest_app_version")
    val latestAppVersion: String? = null
) {
    /**
     * latestAppVersion is left null here, so a reader that falls back to defaultConfig has no
     * version to compare against.
     */
    companion object {
        /**
         * Used when CONFIG is missing or can't be parsed: the watermark option on, 5-minute tokens,
         * 15-second requests and Firebase's usual 12-hour fetch interval.
         */
        @JvmField
        val defaultConfig = FetchConfig(
            enableWaterMark = true,
            jwtDurationInMinutes = 5,
            requestTimeoutInSecond = 15L,
            fetchIntervalInHours = 12L
        )
    }
}
