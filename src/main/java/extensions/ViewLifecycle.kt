/*
 * Delays a UI action within the lifecycle of the view's screen.
 */
package extensions

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs action after delayMillis, in the lifecycle of the screen that holds this view: if that
 * screen is destroyed first, the action never runs. A view not attached to a screen runs nothing.
 */
fun View.launchOnViewLifecycle(delayMillis: Long, action: () -> Unit) {
    val owner = findViewTreeLifecycleOwner() ?: return
    // lifecycleScope is cancelled on destroy, which cancels the pending delay. The owner is looked
    // up when this is called, not when the action runs.
    owner.lifecycleScope.launch {
        delay(delayMillis)
        action()
    }
}
