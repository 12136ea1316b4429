/*
 * Parses SUBSCRIPTION_CONFIG through parseConfig, giving null on unparsable JSON, for
 * RemoteConfigRepository.subscriptionConfig to hold lazily.
 */
package app.remove.repository

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import ixvelio.app.remove.data.SubscriptionConfig

object SubscriptionConfigLambda : () -> SubscriptionConfig? {
    override fun invoke(): SubscriptionConfig? {
        val jsonString = Firebase.remoteConfig.getString("SUBSCRIPTION_CONFIG")
        return RemoteConfigRepository.parseConfig(SubscriptionConfig::class.java, jsonString)
    }
}
