/*
 * Turns the view model's action events into the loading indicator: a non-null event shows it, with
 * an optional message resource, and a null event hides it.
 */
package app.removebg.editor

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

internal suspend fun RemoveBackgroundMainEditorFragment.collectActionEvents() {
    viewModel.actionEvents.collectLatest {
        if (it != null) {
            // 0 means the event carries no message
            val messageRes =
                if (it.messageRes != 0) it.messageRes else null
            // Both branches wait until the view lifecycle is at least started, so loading changes
            // are not applied while the view is stopped.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                showLoading(messageRes)
            }
        } else {
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                hideLoading()
            }
        }
    }
}
