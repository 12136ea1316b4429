/*
 * invoke collects the settings view model's discountPercent and passes each value to the banner's
 * setDiscount, which redraws it on every emission.
 */
package premium

import ixvelio.app.remove.screen.setting.SettingActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the current subscription discount on the settings screen's unlock-pro banner. Launched by
 * SettingActivity through launchInLifecycle.
 */
class ObservePremiumDiscount(
    private val activity: SettingActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException if the activity's view model is of another type.
        val viewModel = activity.viewModel.value as SettingViewModel
        viewModel.discountPercent.collect { percent ->
            activity.binding.bannerUnlockPro.setDiscount(percent)
        }
    }
}
