/*
 * Logs the callback's name as an analytics event through the shared AnalyticsHub each time it
 * runs, always with an empty Bundle.
 */
package analytics

import android.os.Bundle
import callbacks.SnackCallback

/** A snack callback that logs one analytics event, with no parameters, each time it is run. */
class AnalyticsEvent(val name: String) : SnackCallback {
    override fun invoke() {
        AnalyticsHub.getInstance().logEvent(name, Bundle())
    }
}
