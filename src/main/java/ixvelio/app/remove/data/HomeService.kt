/*
 * A Gson model of the home screen layout: a list of sections, each with its own list of cards.
 * Because every parameter has a default, a missing id key yields an empty string, while the other
 * fields stay null.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The home screen's service sections (the HOME_USECASES_CONFIG key), each with its use-case cards.
 * A title is looked up first as the string resource named by titleIdName, then taken as is.
 */
@Keep
data class HomeService(
    @SerializedName("services")
    val services: List<ServiceItem>? = null
) {
    /**
     * gridCol and ratio arrive as strings, not numbers, so the reader has to parse them.
     */
    @Keep
    data class ServiceItem(
        @SerializedName("id")
        val id: String = "",
        @SerializedName("title_id_name")
        val titleIdName: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("badge")
        val badge: String? = null,
        @SerializedName("grid_col")
        val gridCol: String? = null,
        @SerializedName("ratio")
        val ratio: String? = null,
        @SerializedName("items")
        val items: List<ServiceUseCaseItem>? = null
    ) {
        /**
         * One card. showTitle and proIcon are null when absent, so each reader must choose its own
         * fallback for them.
         */
        @Keep
        data class ServiceUseCaseItem(
            @SerializedName("id")
            val id: String = "",
            @SerializedName("title_id_name")
            val titleIdName: String? = null,
            @SerializedName("title")
            val title: String? = null,
            @SerializedName("show_title")
            val showTitle: Boolean? = null,
            @SerializedName("image_url")
            val imageUrl: String? = null,
            @SerializedName("gif_url")
            val gifUrl: String? = null,
            @SerializedName("pro_icon")
            val proIcon: Boolean? = null,
            @SerializedName("deep_link")
            val deepLink: String? = null
        )
    }
}
