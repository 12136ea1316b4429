package ixvelio.app.remove.data

import androidx.annotation.Keep
import ye.b_2

@Keep
data class NativeAdsConfig(
    @b_2("enable")
    val enable: Boolean?,
    @b_2("home_banner")
    val homeBanner: Boolean?,
    @b_2("saved_image_popup")
    val savedImagePopup: Boolean?,
    @b_2("image_picker")
    val imagePicker: Boolean?,
    @b_2("anime_style_picker")
    val animeStylePicker: Boolean?
) {
    /**
     * Each toggle is on only when both enable and its own flag are true; null in either counts as
     * off.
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
