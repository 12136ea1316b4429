package lifecycleext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Runs [block] in the owner's lifecycle scope once it is started, suspended while it is stopped. */
@Suppress("DEPRECATION")
fun LifecycleOwner.collectWhenStarted(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launchWhenStarted(block)
