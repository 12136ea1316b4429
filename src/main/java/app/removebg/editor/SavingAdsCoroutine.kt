/*
 * Shows a rewarded ad before a save. When the ad call returns true, the editor's bitmap save
 * callback is set to pass each non-null bitmap to the view model's saveBitmap. Otherwise a warning
 * snackbar tells the user the ad was not watched.
 */
package app.removebg.editor

import ads.AdManager
import analytics.AnalyticsEvent
import app.remove.ui.SnackBar
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

internal suspend fun RemoveBackgroundMainEditorFragment.showSavingAds(
) {
    val isRewardAdsLoaded = AdManager.showRewardedAd(
        "RV_Save_RemoveBG",
    )
    if (isRewardAdsLoaded) {
        binding.editorView.setBitmapSaveCallback {
            if (it != null) {
                viewModel.saveBitmap(it)
            }
        }
    } else {

        // The snackbar logs one analytics event for each stage: when it is shown, when it is
        // dismissed automatically, and when the user taps close.
        SnackBar.SnackBuilder().apply {
            // warning style
            type = 2
            message = getString(R.string.toast_not_watch_ads)
            icon = R.drawable.ic_warning
            onShow = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH")
            onDismiss = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
            onHide = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
        }.also { SnackBar(it).show(requireActivity()) }

    }
}
