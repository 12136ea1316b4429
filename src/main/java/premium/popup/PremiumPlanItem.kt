package premium.popup

/** One benefit of the premium pop-up's carousel. */
data class PremiumPlanItem(
    val title: String?,
    val description: String,
)
