/*
 * Waits half a second, then shows the enhance rewarded ad through AdManager; when that call
 * returns false, it opens a centered dialog with the must-watch-ad message and watch-again and
 * cancel buttons.
 */
package app.enhance.coroutines

import android.view.Gravity
import ads.AdManager
import app.dialogs.CommonDialogFragment
import kotlinx.coroutines.delay
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

suspend fun EnhanceImageActivity.rewardedAdCoroutine() {
    delay(500)
    if (!AdManager.showRewardedAd("RV_Generate_Enhance")) {
        val message = getString(R.string.popup_error_must_watch_ad)
        val primaryAction = WatchAgainDialogButton(this)
        val secondaryAction = CancelDialogButton(this)
        val iconRes: Int? = R.drawable.img_complete_view_rewarded_ad
        val dialog = CommonDialogFragment()
        dialog.title = ""
        dialog.message = message
        dialog.title = ""
        dialog.primaryAction = primaryAction
        dialog.secondaryAction = secondaryAction
        // Back press and outside taps cannot close the dialog, leaving only its two buttons.
        dialog.isCancelable = false
        dialog.iconRes = iconRes
        dialog.gravity = Gravity.CENTER
        dialog.dismissAction = null
        dialog.show(supportFragmentManager, null)
    }
}
