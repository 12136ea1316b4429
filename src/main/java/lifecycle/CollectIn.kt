/*
 * collectIn launches in owner's lifecycleScope, so the job ends when owner is destroyed; the
 * returned Job lets the caller cancel it sooner.
 */
package lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects the flow while owner is at least STARTED (collection stops below and starts again on
 * return), for as long as owner lives.
 */
fun <T> Flow<T>.collectIn(owner: LifecycleOwner, action: suspend (T) -> Unit): Job =
    owner.lifecycleScope.launch {
        // repeatOnLifecycle cancels the inner block when owner drops below STARTED and runs it
        // again on return, so collect starts afresh and a cold flow is read again from its start.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collect { action(it) }
        }
    }
