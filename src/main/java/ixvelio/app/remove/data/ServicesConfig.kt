/*
 * Lists the service identifiers that exist and which of them appear in the home top banner, the
 * home selector and the saved-success popup. Gson fills these from JSON, and default is used when
 * none is given. The three placement lists keep their order, while availableServices is a set and
 * so drops duplicates.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServicesConfig(
    @SerializedName("available_service")
    val availableServices: Set<String>,
    @SerializedName("home_top_banner")
    val homeTopBannerServices: List<String>,
    @SerializedName("home_service_selector")
    val homeSelectorServices: List<String>,
    @SerializedName("saved_success_popup")
    val savedSuccessPopupServices: List<String>
) {
    companion object {
        @JvmField
        val default = ServicesConfig(
            availableServices = setOf(
                "remove_object",
                "enhance_image",
                "restyle",
                "anime",
                "remove_background",
                "editor",
                "sky_wizard",
                "restoration",
                "one_touch",
                "passport_maker"
            ),
            homeTopBannerServices = listOf(
                "remove_object","enhance_image","remove_background","anime","sky_wizard","restoration","one_touch","passport_maker"
            ),
            homeSelectorServices = listOf(
                "restyle","enhance_image","anime","remove_object","remove_background","editor","sky_wizard","restoration","passport_maker"
            ),
            savedSuccessPopupServices = listOf(
                "enhance_image","anime","restyle","remove_object","remove_background","editor","sky_wizard","restoration","passport_maker"
            )
        )
    }
}
