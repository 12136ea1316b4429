/*
 * Shows the rewarded ad in the activity's lifecycle scope and runs onComplete only when
 * showRewardedAd returns true. Otherwise it shows a warning snackbar whose show, auto-dismiss and
 * tap-close each log their own analytics event, and onComplete is not called.
 */
package ixvelio.app.remove.screen.profilephoto

import ads.AdManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import app.remove.ui.SnackBar
import analytics.AnalyticsEvent

internal fun ProfilePhotoActivity.showSavingAds(onComplete: () -> Unit) {
    lifecycleScope.launch {
        if (AdManager.showRewardedAd("RV_Profile_Photo")) {
            onComplete.invoke()
        } else {
            val builder = SnackBar.SnackBuilder()
            builder.type = 2
            builder.message = getString(R.string.toast_not_watch_ads)
            builder.icon = R.drawable.ic_warning
            builder.onShow = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH")
            builder.onDismiss = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
            builder.onHide = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
            SnackBar(builder).show(this@showSavingAds)
        }
    }
}
