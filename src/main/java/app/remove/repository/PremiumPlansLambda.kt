/*
 * Parses the PREMIUM_PLANS Remote Config string as a JSON list of PremiumPlan with the shared
 * Gson, backing RemoteConfigRepository's lazy premiumPlans.
 */
package app.remove.repository

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.reflect.TypeToken
import ixvelio.app.remove.data.PremiumPlan

object PremiumPlansLambda : () -> List<PremiumPlan> {
    override fun invoke(): List<PremiumPlan> {
        return try {
            // The anonymous TypeToken subclass keeps the element type, so Gson builds PremiumPlan
            // objects.
            val listType = object : TypeToken<List<PremiumPlan>>() {}.type
            RemoteConfigRepository.gson.fromJson<List<PremiumPlan>>(
                Firebase.remoteConfig.getString("PREMIUM_PLANS"),
                listType
            )
        } catch (exception: Exception) {
            // Any parse failure gives an empty list.
            emptyList()
        }
    }
}
