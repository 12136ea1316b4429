/*
 * Builds the ServiceLists that RemoteConfigRepository caches. It parses SERVICES_CONFIG, or uses
 * ServicesConfig.default when that fails. It then keeps only placement keys that are in
 * availableServices and pass ServiceChecks.isSupported, and maps them through
 * ServiceNames.fromKey.
 */
package app.remove.repository

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import mapping.ServiceNames
import model.ServiceLists
import services.ServiceChecks
import ixvelio.app.remove.data.ServicesConfig

object ServicesLambda : () -> ServiceLists {
    override fun invoke(): ServiceLists {
        val config: ServicesConfig = try {
            val jsonString = Firebase.remoteConfig.getString("SERVICES_CONFIG")
            // A null parse or null availableServices throws here, so the catch swaps in the
            // default config.
            val parsed = requireNotNull(RemoteConfigRepository.parseConfig(ServicesConfig::class.java, jsonString))
            checkNotNull(parsed.availableServices)
            parsed
        } catch (exception: Exception) {
            ServicesConfig.default
        }

        val availableServices = config.availableServices.filter { ServiceChecks.isSupported(it) }

        // Membership is checked against the unfiltered available list, then support is checked
        // again, so an unlisted key is dropped.
        val homeTopBannerServices = config.homeTopBannerServices.filter { it in config.availableServices }
            .filter { ServiceChecks.isSupported(it) }

        val homeSelectorServices = config.homeSelectorServices.filter { it in config.availableServices }
            .filter { ServiceChecks.isSupported(it) }

        val savedSuccessDialogServices = config.savedSuccessPopupServices.filter { it in config.availableServices }
            .filter { ServiceChecks.isSupported(it) }

        return ServiceLists(
            availableServices,
            homeTopBannerServices.map { ServiceNames.fromKey(it) },
            homeSelectorServices.map { ServiceNames.fromKey(it) },
            savedSuccessDialogServices.map { ServiceNames.fromKey(it) },
        )
    }
}
