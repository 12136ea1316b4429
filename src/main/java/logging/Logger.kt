/*
 * One shared instance, reached through the static field shared, with each call going straight to
 * Timber. Timber's tag is one-shot and held per thread, so tag must come right before debug on the
 * same thread.
 */
package logging

import timber.log.Timber

/** The app's debug log, written through Timber: `Logger.shared.tag(...)` then `debug(...)`. */
class Logger private constructor() {
    /** Tags the next message. */
    fun tag(tag: String) {
        Timber.tag(tag)
    }

    fun debug(message: String) {
        Timber.d(message)
    }

    companion object {
        @JvmField val shared = Logger()
    }
}
