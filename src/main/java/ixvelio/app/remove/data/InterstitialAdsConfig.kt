/*
 * Holds interstitial ad settings that Gson parses from JSON. It turns them into plain switches and
 * one count, each gated by the master enable flag, so a missing or null field reads as off.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InterstitialAdsConfig(
    @SerializedName("enable")
    val enable: Boolean?,
    @SerializedName("after_remove_times")
    val afterRemoveTimes: Int?,
    @SerializedName("on_click_save")
    val savedImagePopup: Boolean?,
    @SerializedName("on_enhancing")
    val onEnhancing: Boolean?,
    @SerializedName("after_restyle_times")
    val afterRestyleTimes: Int?,
    @SerializedName("at_first_restyle_time")
    val atFirstRestyleTime: Int?,
    @SerializedName("show_ads_after_select_image_for_removing_object")
    val showAdsAfterSelectImageForRemovingObject: Boolean?,
    @SerializedName("show_ads_exit_app")
    val showAdsExitApp: Boolean?,
    @SerializedName("show_ads_remove_bg")
    val showAdsRemoveBg: Boolean?,
    @SerializedName("while_detecting_sky")
    val showAdsWhileDetectingSky: Boolean?,
    @SerializedName("after_change_sky_times")
    val afterChangeSkyTimes: Int?,
    @SerializedName("while_restoring")
    val showAdsRestoration: Boolean?
) {
    /**
     * Falls back to -1 when ads are disabled or the count is missing: enable=true with
     * after_remove_times=3 gives 3, while enable=false or null gives -1 whatever the count.
     */
    val afterRemoveTimesCount: Int
        get() = if (enable == true) afterRemoveTimes ?: -1 else -1

    val savedImagePopupEnabled: Boolean
        get() = enable == true && savedImagePopup == true

    val enhanceImageEnabled: Boolean
        get() = enable == true && onEnhancing == true

    val showAdsAfterSelectImageForRemovingObjectEnabled: Boolean
        get() = enable == true && showAdsAfterSelectImageForRemovingObject == true

    val showAdsRemoveBgEnabled: Boolean
        get() = enable == true && showAdsRemoveBg == true

    val showAdsDetectingSkyEnabled: Boolean
        get() = enable == true && showAdsWhileDetectingSky == true

    val showAdsRestorationEnabled: Boolean
        get() = enable == true && showAdsRestoration == true

    val showAdsExitAppEnabled: Boolean
        get() = enable == true && showAdsExitApp == true
}
