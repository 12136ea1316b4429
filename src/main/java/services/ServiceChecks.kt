package services

import mapping.ServiceNames

/** Which remote-config service keys this build can open. */
object ServiceChecks {
    /** A key is supported when it names one of the app's tools; others (newer tools) are dropped. */
    @JvmStatic
    fun isSupported(key: String): Boolean = ServiceNames.isKnown(key)
}
