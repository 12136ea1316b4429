/*
 * Describes an update prompt read by Gson and checks its status against the installed app version.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import ixvelio.app.remove.BuildConfig
import util.toVersionNumber
import com.google.gson.annotations.SerializedName

@Keep
data class VersionConfig(
    @SerializedName("status")
    val status: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("max_version_show")
    val maxVersionShow: String?,
    @SerializedName("url_update")
    val url: String?
) {
    /**
     * Needs status 2 and an installed version at most maxVersionShow; a missing maxVersionShow
     * becomes Int.MAX_VALUE, so every version qualifies.
     */
    fun isForceUpdate() = status == 2 && BuildConfig.VERSION_NAME.toVersionNumber() <= (maxVersionShow?.toVersionNumber() ?: Int.MAX_VALUE)
    /**
     * Same version check with status 1, so the two results never both hold.
     */
    fun isNewUpdate() = status == 1 && BuildConfig.VERSION_NAME.toVersionNumber() <= (maxVersionShow?.toVersionNumber() ?: Int.MAX_VALUE)
}
