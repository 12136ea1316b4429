/*
 * Forwards events and user properties straight to Firebase Analytics through one eagerly built
 * shared instance. The nested EventClient accepts the wider signature the Java screens call, but
 * drops origin and fromApp, so both paths log the same event. The hub's client and tracker fields
 * hold one EventClient object, and the four static accessors all return the same hub.
 */
package analytics

import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/**
 * The app's analytics: events and user properties, sent to Firebase Analytics.
 * Java and Kotlin both reach it as `AnalyticsHub.getInstance()`.
 */
class AnalyticsHub private constructor() {
    /** Logs one event with its parameters (none when null). */
    fun logEvent(name: String, params: Bundle?) {
        Firebase.analytics.logEvent(name, params)
    }

    /**
     * A null value clears the property in Firebase Analytics.
     */
    fun setUserProperty(name: String, value: String?) {
        Firebase.analytics.setUserProperty(name, value)
    }

    /** The event sink as the screens' Java reaches it: logEvent(origin, name, params, fromApp). */
    class EventClient {
        fun logEvent(origin: String?, name: String, params: Bundle?, fromApp: Boolean) {
            Firebase.analytics.logEvent(name, params)
        }
    }

    @JvmField val client = EventClient()

    @JvmField val tracker = client

    companion object {
        private val instance = AnalyticsHub()

        @JvmStatic
        fun getInstance(): AnalyticsHub = instance

        @JvmStatic
        fun get(): AnalyticsHub = instance

        @JvmStatic
        fun getAnalytics(): AnalyticsHub = instance

        @JvmStatic
        fun instance(): AnalyticsHub = instance
    }
}
