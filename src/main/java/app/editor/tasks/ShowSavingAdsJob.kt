/*
 * Waits for the rewarded ad keyed "RV_Save_Editor" and runs onAdWatched only on a true result;
 * otherwise it shows a warning snackbar that logs tracking events on show, auto-dismiss and
 * tap-close.
 */
package app.editor.tasks

import app.remove.ads.AdManager
import app.remove.analytics.TrackingEvent
import app.remove.ui.SnackBar
import ixvelio.app.remove.screen.photoeditor.EditorActivity

internal class ShowSavingAdsJob(
    private val onAdWatched: () -> Unit,
    private val activity: EditorActivity
) {

    suspend fun run() {
        val done = AdManager.awaitRewardedAd("RV_Save_Editor")
        // A false result, whatever its cause, leads to the snackbar and never to onAdWatched.
        if (done) {
            onAdWatched()
        } else {
            val toast = SnackBar.SnackBuilder()
            toast.type = 2
            toast.message = activity.getString(ixvelio.app.remove.R.string.toast_not_watch_ads)
            toast.icon = ixvelio.app.remove.R.drawable.ic_warning
            toast.onShow = TrackingEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH")
            toast.onDismiss = TrackingEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
            toast.onHide = TrackingEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
            SnackBar.show(SnackBar(toast), activity)
        }
    }
}
