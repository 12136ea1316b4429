package ixvelio.app.remove.data

import androidx.annotation.Keep
import ixvelio.app.remove.BuildConfig
import util.toVersionNumber
import ye.b_2

@Keep
data class VersionConfig(
    @b_2("status")
    val status: Int?,
    @b_2("title")
    val title: String?,
    @b_2("message")
    val message: String?,
    @b_2("max_version_show")
    val maxVersionShow: String?,
    @b_2("url_update")
    val url: String?
) {
    /**
     * A null maxVersionShow becomes Int.MAX_VALUE and matches every installed version; otherwise
     * only versions at or below it qualify.
     */
    fun isForceUpdate() = status == 2 && BuildConfig.VERSION_NAME.toVersionNumber() <= (maxVersionShow?.toVersionNumber() ?: Int.MAX_VALUE)
    fun isNewUpdate() = status == 1 && BuildConfig.VERSION_NAME.toVersionNumber() <= (maxVersionShow?.toVersionNumber() ?: Int.MAX_VALUE)
}
