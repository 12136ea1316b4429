/*
 * Collection starts at construction, with no separate start call. job is the only handle:
 * cancelling it stops collection early, and otherwise owner's destruction ends it.
 */
package observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects flow while owner is at least STARTED (stopping below, starting again on return), for
 * as long as owner lives, handing each value to action.
 */
class FlowObserver<T>(
    owner: LifecycleOwner,
    private val flow: Flow<T>,
    private val action: suspend (T) -> Unit
) {
    val job: Job = owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Each return to STARTED calls collect afresh, so a cold flow replays from its start
            // every time.
            flow.collect { action(it) }
        }
    }
}
