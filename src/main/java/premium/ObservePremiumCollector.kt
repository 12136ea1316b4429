/*
 * A coroutine body run with the settings activity. invoke collects the view model's proUser and,
 * for each value, swaps which premium row is visible and clickable and sets the row's title.
 */
package premium

import android.view.View
import app.dialogs.ActionClickListener2
import app.remove.ui.ManualToolsClickHandler
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.setting.SettingActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Follows the pro state on the settings screen: a free user sees the unlock-pro banner, which
 * opens the premium screen; a pro user sees the premium-plan row instead, which opens the same
 * screen to manage the plan. Launched by SettingActivity in its lifecycle scope.
 */
class ObservePremiumCollector(
    private val activity: SettingActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException if the activity's view model is not a
        // SettingViewModel.
        val viewModel = activity.viewModel.value as SettingViewModel
        // proUser comes from DataStore and does not complete, so this collect runs until the
        // launching scope is cancelled.
        viewModel.proUser.collect { isPro ->
            val binding = activity.binding
            binding.bannerUnlockPro.visibility = if (isPro) View.GONE else View.VISIBLE
            // Passing null also removes the listener set for the previous state when the pro flag
            // flips; 8 and 6 are passed to the click handlers as they stand.
            binding.bannerUnlockPro.setOnClickListener(if (isPro) null else ManualToolsClickHandler(activity, 8))
            binding.layoutPremiumPlan.visibility = if (isPro) View.VISIBLE else View.GONE
            binding.layoutPremiumPlan.setOnClickListener(if (isPro) ActionClickListener2(activity, 6) else null)
            binding.tvProTitle.setText(if (isPro) R.string.setting_premium_active else R.string.setting_premium_plan)
        }
    }
}
