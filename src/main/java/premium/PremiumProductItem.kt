package premium

import com.android.billingclient.api.ProductDetails
import ixvelio.app.remove.data.PremiumPlan

/** A product from Play paired with its PREMIUM_PLANS entry (null when the config doesn't list it). */
data class PremiumProductItem(
    val plan: PremiumPlan?,
    val productDetail: ProductDetails
)
