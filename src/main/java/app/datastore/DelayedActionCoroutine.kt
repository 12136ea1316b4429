package app.datastore

import kotlinx.coroutines.delay

internal suspend fun delayedAction(delayMillis: Long, action: () -> Unit) {
    // The action runs only after delay returns, and is skipped if cancelled there.
    delay(delayMillis)
    action()
}
