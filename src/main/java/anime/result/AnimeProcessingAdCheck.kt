/*
 * Waits half a second, then asks the ad manager to show a rewarded ad for a fixed placement. When
 * that call returns false, a dialog is shown on the activity with a watch-again action and a
 * cancel action, both built around the same activity. When it returns true, nothing more happens
 * here.
 */
package anime.result

import ads.AdManager
import android.view.Gravity
import app.dialogs.CommonDialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity

class AnimeProcessingAdCheck(private val activity: AnimeResultActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(500)
        // This Boolean result alone decides whether the dialog below is shown.
        val isAdExist = AdManager.showRewardedAd("RV_Transform_AnimeAI")
        if (!isAdExist) {
            // the rewarded ad was not watched: ask the user to watch it again
            val message = activity.getString(R.string.popup_error_must_watch_ad)
            val onWatchAgain = WatchAgainDialogAction(activity)
            val onCancel = CancelDialogAction(activity)
            val imageResId: Int? = R.drawable.img_complete_view_rewarded_ad
            val dialog = CommonDialogFragment()
            dialog.title = ""
            dialog.message = message
            dialog.title = ""
            dialog.onPositiveClick = onWatchAgain
            dialog.onNegativeClick = onCancel
            // A DialogFragment that is not cancelable ignores the back press and touches outside
            // it, so the user has to use its buttons.
            dialog.isCancelable = false
            dialog.imageResId = imageResId
            dialog.messageGravity = Gravity.CENTER
            dialog.closeAction = null
            // The dialog is shown through the activity's fragment manager with no tag.
            dialog.show(activity.supportFragmentManager, null)
        }
    }
}
