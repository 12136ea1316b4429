package analytics

import android.os.Bundle

/** A callback that logs one analytics event, with no parameters, each time it is run. */
class AnalyticsEvent(val name: String) : () -> Unit {
    override fun invoke() {
        AnalyticsHub.getInstance().logEvent(name, Bundle())
    }
}
