package model

import com.android.billingclient.api.SkuDetails
import ixvelio.app.remove.data.PremiumPlan

/** A premium plan of remote config with Play's SkuDetails for its product (plan null when none names it). */
data class PlanSkuDetails(
    val plan: PremiumPlan?,
    val skuDetails: SkuDetails
)
