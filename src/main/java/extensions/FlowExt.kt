/*
 * Collects a flow in step with a lifecycle.
 */
package extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Hands each value of the flow to action while owner is at least STARTED; collection stops when
 * it drops below and starts again (with the current value of a StateFlow) when it returns.
 */
fun <T> Flow<T>.observe(owner: LifecycleOwner, action: (T) -> Any?) {
    owner.lifecycleScope.launch {
        // repeatOnLifecycle suspends until the owner is destroyed, so each call adds one
        // long-lived collector. Call it once per flow, for example from onCreate, not from
        // onStart.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collect { action(it) }
        }
    }
}
