/*
 * A LiveData Observer bound to one fragment: a state whose status is SUBSCRIBED dismisses it, and
 * every other status is ignored.
 */
package premium.popup

import androidx.lifecycle.Observer
import app.premium.PremiumPlanViewModel

/**
 * Closes the pop-up once the user is subscribed (a purchase went through or was restored); the
 * premium screen under it then shows the plan bought.
 */
class PlanSubscriptionObserver(
    private val fragment: PremiumPlanFragment,
) : Observer<PremiumPlanViewModel.SubscriptionState> {

    override fun onChanged(value: PremiumPlanViewModel.SubscriptionState) {
        if (value.status == PremiumPlanViewModel.ReleaseStatus.SUBSCRIBED) {
            // dismissAllowingStateLoss lets the dismiss go through even after the fragment's state
            // was saved, where dismiss would throw.
            fragment.dismissAllowingStateLoss()
        }
    }
}
