/*
 * Implements a suspend (CoroutineScope) -> Unit, so it can be launched directly as a coroutine
 * body; the scope it receives is not used.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import ads.AdManager
import analytics.AnalyticsEvent
import app.remove.ui.SnackBar
import ixvelio.app.remove.R
import kotlinx.coroutines.CoroutineScope

/**
 * Saving with an ad, chosen in the tier sheet: the rewarded ad is shown, and only when it was
 * watched to the end is the image saved; otherwise a warning says so.
 */
class ShowSavingAdsCoroutine(private val fragment: EditBackgroundFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (AdManager.showRewardedAd("RV_Save_RemoveBG")) {
            fragment.viewModel.saveImageToGallery()
        } else {
            // The three analytics events are logged when the bar appears, when it times out and
            // when it is closed by a tap; the bar is shown over the fragment's activity.
            SnackBar.SnackBuilder().apply {
                // warning style
                type = 2
                message = fragment.getString(R.string.toast_not_watch_ads)
                icon = R.drawable.ic_warning
                onShow = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                onDismiss = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                onHide = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
            }.also { SnackBar(it).show(fragment.requireActivity()) }
        }
    }
}
