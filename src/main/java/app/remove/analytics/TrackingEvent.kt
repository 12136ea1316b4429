package app.remove.analytics

import analytics.AnalyticsHub
import android.os.Bundle
import callbacks.SnackCallback

/** A snack bar callback that logs one analytics event, with no parameters, when it runs. */
class TrackingEvent(private val eventName: String) : SnackCallback {
    override fun invoke() {
        AnalyticsHub.getInstance().logEvent(eventName, Bundle())
    }
}
