/*
 * Holds native ad placement settings parsed by Gson, exposing one switch per placement that is
 * true only when both the master enable flag and that placement's flag are exactly true.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NativeAdsConfig(
    @SerializedName("enable")
    val enable: Boolean?,
    @SerializedName("home_banner")
    val homeBanner: Boolean?,
    @SerializedName("saved_image_popup")
    val savedImagePopup: Boolean?,
    @SerializedName("image_picker")
    val imagePicker: Boolean?,
    @SerializedName("anime_style_picker")
    val animeStylePicker: Boolean?
) {
    /**
     * A null flag counts as off, so enable=true with home_banner=null gives false.
     */
    val homeBannerEnabled: Boolean
        get() = enable == true && homeBanner == true

    val savedImagePopupEnabled: Boolean
        get() = enable == true && savedImagePopup == true

    val imagePickerEnabled: Boolean
        get() = enable == true && imagePicker == true

    val animeStylePickerEnabled: Boolean
        get() = enable == true && animeStylePicker == true
}
