/*
 * Collects the flow only while the owner is at least in the given state, and starts collection
 * again from scratch each time it returns.
 */
package app.remove.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Suspend helper: collect flow latest trong lifecycle scope.
 */
suspend fun <T> launchCollectLatest(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<T>,
    collector: (T) -> Unit
) {
    owner.lifecycle.repeatOnLifecycle(state) {
        // The collector does not suspend, so each value is handled in full before a newer one can
        // cancel it.
        flow.collectLatest { collector(it) }
    }
}
