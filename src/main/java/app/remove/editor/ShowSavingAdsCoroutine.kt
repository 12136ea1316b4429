/*
 * Puts a rewarded ad in front of saving. When showRewardedAd returns true, the confirmation
 * callback runs. Otherwise a warning snackbar built from the not-watched string is shown on the
 * activity, with analytics events attached for its launch, auto-dismiss and tap-close.
 */
package app.remove.editor

import ads.AdManager
import analytics.AnalyticsEvent
import app.remove.ui.SnackBar
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.editor.RemoveObjectActivity

class ShowSavingAdsCoroutine(
    private val onConfirmed: () -> Unit,
    private val activity: RemoveObjectActivity,
) {
    suspend fun execute() {
        val removeObjectActivity = activity
        // A false result never calls onConfirmed, so the save only continues through the success
        // branch.
        if (AdManager.showRewardedAd("RV_Save_RemoveObjects")) {
                onConfirmed.invoke()
        } else {
            SnackBar.show(
                SnackBar(SnackBar.SnackBuilder().apply {
                    type = 2
                    message = removeObjectActivity.getString(R.string.toast_not_watch_ads)
                    icon = R.drawable.ic_warning
                    onShow = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                    onDismiss = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                    onHide = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                }),
                removeObjectActivity
            )
        }
    }
}
