/*
 * Watches the home view model's content state while the activity is started and, for two of its
 * states, shows a one-time screen: the tutorial or the enhance announcement dialog. Each screen is
 * guarded by a boolean in the "snap_edit" preferences, which is set once the screen is shown, so
 * it is not shown again.
 */
package app.home

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.dialogs.EnhanceAnnouncementDialogFragment
import timber.log.Timber
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.screen.home.HomeActivity

/**
 * repeatOnLifecycle starts this collection on each move to STARTED and cancels it on stop, so this
 * call suspends until the activity is destroyed.
 */
suspend fun HomeActivity.adEventObserverCoroutine() = repeatOnLifecycle(Lifecycle.State.STARTED) {
    viewModel.contentState.collect { contentState ->
        val message = "AppOpenAd Receiving event $contentState"
        // Tag the logger, then write the message
        val logger = Timber.Forest
        // Timber uses this tag only for the next log call.
        logger.tag("LogService")
        logger.d(message)
        when (contentState) {
            HomeEvents.ContentState.Tutorial -> {
                if (!IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                        .getBoolean("HAD_SHOW_HOME_TUTORIAL", false)
                ) {
                    // The listener must be set before inflate() below, or it would not run for
                    // this inflation.
                    binding.tutorialStub.setOnInflateListener(
                        HomeTutorialInflateListener(this@adEventObserverCoroutine)
                    )
                    IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
                        .putBoolean("HAD_SHOW_HOME_TUTORIAL", true).apply()
                    binding.tutorialStub.inflate()
                }
            }

            HomeEvents.ContentState.Dismissed -> {
                if (!IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                        .getBoolean("SHOW_ENHANCE_ANNOUNCEMENT", false)
                ) {
                    val announcementDialog = EnhanceAnnouncementDialogFragment().apply {
                        showAction = EnhanceImageAction(this@adEventObserverCoroutine) as () -> Unit
                        confirmAction = HomeRefreshAction(this@adEventObserverCoroutine) as () -> Unit
                    }
                    announcementDialog.show(supportFragmentManager, null)
                    IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
                        .putBoolean("SHOW_ENHANCE_ANNOUNCEMENT", true).apply()
                }
            }

            HomeEvents.ContentState.Idle -> {}
        }
    }
}
