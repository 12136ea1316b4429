package ixvelio.app.remove.screen.profilephoto

import ads.AdManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import toast.ToastView
import tracking.TrackingEvent

/**
 * onComplete runs only when the rewarded ad reports success. Otherwise a warning toast is shown
 * and onComplete is dropped. The launch is tied to the activity lifecycle.
 */
internal fun ProfilePhotoActivity.showSavingAds(onComplete: () -> Unit) {
    lifecycleScope.launch {
        if (AdManager.showRewardedAd("RV_Profile_Photo")) {
            onComplete.invoke()
        } else {
            val builder = ToastView.Builder()
            builder.type = 2
            builder.message = getString(R.string.toast_not_watch_ads)
            builder.iconRes = R.drawable.ic_warning
            builder.launchEvent = TrackingEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH")
            builder.autoDismissEvent = TrackingEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
            builder.tapCloseEvent = TrackingEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
            ToastView(builder).show(this@showSavingAds)
        }
    }
}
