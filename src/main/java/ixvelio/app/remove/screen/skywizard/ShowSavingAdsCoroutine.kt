/*
 * Extension on SkyWizardActivity that saves the sky edit only when the cached RV_Save_Sky ad is
 * shown. Otherwise it shows a warning snackbar that tracks its show, auto-dismiss and tap-close
 * events.
 */
package ixvelio.app.remove.screen.skywizard

import ads.AdManager
import app.remove.ui.SnackBar
import ixvelio.app.remove.R
import tracking.EventTracker

suspend fun SkyWizardActivity.showSavingAds() {
    if (AdManager.showCached("RV_Save_Sky")) {
        viewModel.processSaveBitmap()
    } else {
        SnackBar(SnackBar.SnackBuilder().apply {
            type = 2
            message = getString(R.string.toast_not_watch_ads)
            icon = R.drawable.ic_warning
            onShow = EventTracker("TOAST_WATCH_ENTIRED_AD_LAUNCH")
            onDismiss = EventTracker("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
            onHide = EventTracker("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
        }).show(this)

    }
}
