/*
 * Reads the ADS_GRACE_PERIOD Remote Config string as a JSON map of Long values per key, which
 * RemoteConfigRepository.gracePeriods loads once.
 */
package app.remove.repository

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.reflect.TypeToken

object AdsGracePeriodLambda : () -> Map<String, Long> {
    override fun invoke(): Map<String, Long> {
        return try {
            val mapType = object : TypeToken<Map<String, Long>>() {}.type
            RemoteConfigRepository.gson.fromJson<Map<String, Long>>(
                Firebase.remoteConfig.getString("ADS_GRACE_PERIOD"),
                mapType
            )
        } catch (exception: Exception) {
            // Malformed JSON or a value that is not a Long makes fromJson throw, and the result is
            // an empty map.
            emptyMap()
        }
    }
}
