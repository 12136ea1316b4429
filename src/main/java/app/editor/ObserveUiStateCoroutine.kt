/*
 * Restarts the state collectors each time the activity reaches STARTED; repeatOnLifecycle cancels
 * them below STARTED and returns once destroyed.
 */
package app.editor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ixvelio.app.remove.screen.restyle.RestyleActivity

internal suspend fun RestyleActivity.observeUiState() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        launchUiStateCollectors(this@observeUiState)
    }
}

/** The screen's name for observeUiState. */
internal suspend fun RestyleActivity.observeUiStateCoroutine() = observeUiState()
