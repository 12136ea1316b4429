package ixvelio.app.remove.data

import androidx.annotation.Keep
import ye.b_2

@Keep
data class PremiumPlan(
    @b_2("product_id")
    val productId: String?,
    @b_2("discount")
    val discount: String?,
    @b_2("is_best")
    val isBest: Boolean?,
    @b_2("is_open_app_popup")
    val isOpenAppPopup: Boolean?,
    @b_2("index")
    val index: Int,
    @b_2("show")
    val show: Boolean,
    @b_2("type")
    val type: String
) {
    /**
     * Matching ignores case; a type that is neither value makes both checks false.
     */
    fun isInApp() = type.equals("lifetime", true)
    fun isSubscription() = type.equals("subscription", true)
}
