/*
 * Gson-mapped description of one purchasable plan; its type string decides whether the app treats
 * the plan as a one-time purchase or a subscription.
 */
package ixvelio.app.remove.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PremiumPlan(
    @SerializedName("product_id")
    val productId: String?,
    @SerializedName("discount")
    val discount: String?,
    @SerializedName("is_best")
    val isBest: Boolean?,
    @SerializedName("is_open_app_popup")
    val isOpenAppPopup: Boolean?,
    @SerializedName("index")
    val index: Int,
    @SerializedName("show")
    val show: Boolean,
    @SerializedName("type")
    val type: String
) {
    /**
     * The matches ignore case, so "Lifetime" also counts, and any other type makes both checks
     * false.
     */
    fun isInApp() = type.equals("lifetime", true)
    fun isSubscription() = type.equals("subscription", true)
}
