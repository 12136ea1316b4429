/*
 * Gson model of the premium pop-up's remote config. Every field is nullable because Gson leaves a
 * field missing from the JSON as null. @Keep and SerializedName keep the names Gson reads by
 * reflection intact under shrinking.
 */
package billing

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The PREMIUM_POPUP_CONFIG remote config: the benefits the premium pop-up's carousel shows. Each
 * item's text is the app string named key, or fallback when the app has no such string.
 */
@Keep
data class PremiumPopupConfig(
    @SerializedName("items")
    val items: List<Item>?,
) {
    @Keep
    data class Item(
        @SerializedName("title")
        val title: String?,
        @SerializedName("key")
        val key: String?,
        @SerializedName("fallback")
        val fallback: String?,
    )
}
