package app.datastore

import a3.f_2

internal suspend fun delayedAction(delayMillis: Long, action: () -> Unit) {
    // The action runs only after f_2.g returns, and is skipped if cancelled there.
    f_2.g(delayMillis)
    action()
}
