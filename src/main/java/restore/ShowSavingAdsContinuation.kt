/*
 * Shows a rewarded ad before saving a restoration; the view model's save runs only when the ad
 * reports a reward, otherwise a warning snack bar tells the user the ad was not watched.
 */
package restore

import ads.AdManager
import app.remove.ui.SnackBar
import analytics.AnalyticsEvent
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.restore.RestorationActivity

internal suspend fun showSavingAds(activity: RestorationActivity) {
    val isRewarded = AdManager.showRewardedAd("RV_Save_Restore")
    if(isRewarded) {
        activity.viewModel.onSaveClicked()
    } else {
        SnackBar.show(
            SnackBar(
                SnackBar.SnackBuilder().apply {
                    type = 2
                    message = activity.getString(R.string.toast_not_watch_ads)
                    icon = R.drawable.ic_warning

                    // Each snack bar lifecycle change is tied to its own analytics event.
                    onShow = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                    onDismiss = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                    onHide = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                }
            ),
            activity
        )
    }
}
