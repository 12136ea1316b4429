package app.remove.repository

import app.ui.util.IsProUserCoroutine
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import timber.log.Timber
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import model.AnimeTransformConfig
import model.ServiceLists
import ixvelio.app.remove.data.EnhanceImageConfig
import ixvelio.app.remove.data.FetchConfig
import ixvelio.app.remove.data.InterstitialAdsConfig
import ixvelio.app.remove.data.NativeAdsConfig
import ixvelio.app.remove.data.PremiumPlan
import ixvelio.app.remove.data.ProfilePhotoConfig
import ixvelio.app.remove.data.RemoveBgConfig
import ixvelio.app.remove.data.RemoveObjectConfig
import ixvelio.app.remove.data.RestorationConfig
import ixvelio.app.remove.data.SkyWizardConfig
import ixvelio.app.remove.data.SubscriptionConfig
import ixvelio.app.remove.data.UserPropertyConfig
import ixvelio.app.remove.data.VersionConfig
import util.VersionUtils

object RemoteConfigRepository {

    val gson = Gson()
    /**
     * Snapshot taken once, when this object is first touched; later fetches do not change it.
     */
    val defaults: Map<String, FirebaseRemoteConfigValue> = Firebase.remoteConfig.all

    /**
     * Each lazy value is read from Remote Config on first access and then kept for the process, so
     * values activated later are not seen.
     */
    // Kept apart from the get function of the same name on the JVM.
    @get:JvmName("premiumPlansValue")
    private val premiumPlans: List<PremiumPlan> by lazy(
        PremiumPlansLambda
    )

    @JvmField
    val subscriptionConfig: Lazy<SubscriptionConfig?> = lazy(
        SubscriptionConfigLambda
    )

    // Kept apart from the get function of the same name on the JVM.
    @get:JvmName("servicesValue")
    private val services by lazy(
        ServicesLambda
    )

    val gracePeriods: Map<String, Long> by lazy(
        AdsGracePeriodLambda
    )

    @JvmStatic
    fun getPremiumPlans() = premiumPlans

    @JvmStatic
    fun getServices(): ServiceLists = services

    @JvmStatic
    fun getFetchConfig(): FetchConfig {
        return parseConfig(FetchConfig::class.java, Firebase.remoteConfig.getString("CONFIG"))
            ?: FetchConfig.defaultConfig
    }

    @JvmStatic
    fun getVersionConfig(): VersionConfig? {
        return parseConfig(VersionConfig::class.java, Firebase.remoteConfig.getString("VERSION_CONFIG"))
    }

    @JvmStatic
    fun getEnhanceImageConfig(): EnhanceImageConfig {
        return parseConfig(EnhanceImageConfig::class.java, Firebase.remoteConfig.getString("ENHANCE_IMAGE_CONFIG"))
            ?: EnhanceImageConfig.defaultConfig
    }

    fun getRemoveBgConfig(): RemoveBgConfig {
        return parseConfig(RemoveBgConfig::class.java, Firebase.remoteConfig.getString("REMOVE_BACKGROUND_CONFIG")) ?:
        RemoveBgConfig(2000,3000)
    }

    fun getRemoveObjectConfig(): RemoveObjectConfig {
        return parseConfig(RemoveObjectConfig::class.java, Firebase.remoteConfig.getString("REMOVE_OBJECT_CONFIG")) ?:
        RemoveObjectConfig.default
    }

    fun getRestorationConfig(): RestorationConfig {
        return parseConfig(RestorationConfig::class.java, Firebase.remoteConfig.getString("RESTORATION_CONFIG")) ?:
                RestorationConfig(1200, 1600)
    }

    fun getSkyWizardConfig(): SkyWizardConfig {
        return parseConfig(SkyWizardConfig::class.java, Firebase.remoteConfig.getString("SKY_WIZARD_CONFIG")) ?:
                SkyWizardConfig(2000, 4000,600)
    }

    fun getProfilePhotoConfig(): ProfilePhotoConfig {
        return parseConfig(ProfilePhotoConfig::class.java, Firebase.remoteConfig.getString("KEY_PROFILE_PHOTO_CONFIG")) ?:
                ProfilePhotoConfig()
    }

    fun getRemoveObjectStandardDimension(): Int {
        // Used when the parsed or default config leaves standardDimension null.
        return getRemoveObjectConfig().standardDimension ?: 1200
    }

    /**
     * Re-parsed on every read, unlike the lazy values above.
     */
    /** animeConfig under the name BaseViewModel reads it by. */
    fun getAnimeTransformConfig() = animeConfig

    /** getRemoveObjectStandardDimension under the name BaseViewModel reads it by. */
    fun getStandardDimension2() = getRemoveObjectStandardDimension()

    val animeConfig: AnimeTransformConfig
        get() = parseConfig(AnimeTransformConfig::class.java, Firebase.remoteConfig.getString("ANIME_TRANSFORM_CONFIG")) ?:
        AnimeTransformConfig(false)

    // Ads are on when the app version has reached the remote AdMob version and the pro check is negative.
    @JvmStatic
    fun isAdsEnabled(): Boolean {
        // Needs the remote VERSION_ENABLE_ADMOB value to parse to at most 4.5.0. The pro check
        // runs only when that holds, and runBlocking blocks the calling thread until it returns.
        return VersionUtils.parseVersion("4.5.0") >=
                VersionUtils.parseVersion(Firebase.remoteConfig.getString("VERSION_ENABLE_ADMOB")) &&
                !runBlocking(block = IsProUserCoroutine(null))
    }

    /** NATIVE_ADS_CONFIG: where banner ads show. */
    @JvmStatic
    fun getNativeAdsConfig(): NativeAdsConfig? =
        parseConfig(NativeAdsConfig::class.java, Firebase.remoteConfig.getString("NATIVE_ADS_CONFIG"))

    /** INTERSTITIAL_ADS_CONFIG: when full-screen ads show. */
    @JvmStatic
    fun getInterstitialAdsConfig(): InterstitialAdsConfig? =
        parseConfig(InterstitialAdsConfig::class.java, Firebase.remoteConfig.getString("INTERSTITIAL_ADS_CONFIG"))

    /** The home screen's banner: ads on and the config's home banner on. */
    @JvmStatic
    fun shouldShowBanner(): Boolean = isAdsEnabled() && getNativeAdsConfig()?.homeBannerEnabled == true

    /** The banner in the saved-image dialog: ads on and the config's saved-popup banner on. */
    @JvmStatic
    fun isBannerAdEnabled(): Boolean = isAdsEnabled() && getNativeAdsConfig()?.savedImagePopupEnabled == true

    /** A full-screen ad before saving: ads on and the config's on-save interstitial on. */
    @JvmStatic
    fun shouldShowSavingAds(): Boolean = isAdsEnabled() && getInterstitialAdsConfig()?.savedImagePopupEnabled == true

    // Returns null when the JSON cannot be parsed.
    @JvmStatic
    fun <T> parseConfig(clazz: Class<T>, json: String): T? {
        var config: T? = null
        try {
            // Gson yields null for an empty string, so an unset key gives null here too.
            config = gson.fromJson(json, clazz)
        } catch (exception: Exception) {
        }
        return config
    }

    fun setUserProperties() {
        val analytics = Firebase.analytics
        val adsEnabled = isAdsEnabled().toString()
        analytics.setUserProperty("ads_enabled", adsEnabled)
        val config = parseConfig(
            UserPropertyConfig::class.java,
            Firebase.remoteConfig.getString("DYNAMIC_USER_PROPERTY_KEYS_CONFIG")
        )
        if (config != null) {
            val keys = config.keys
            if (keys != null) {
                for (key in keys) {
                    val value = Firebase.remoteConfig.getString(key)
                    // Empty values are skipped, so an unset key never overwrites a property with
                    // an empty string.
                    if (value.isNotEmpty()) {
                        Firebase.analytics.setUserProperty(key, value)
                    }
                }
            }
        }
    }

    suspend fun fetch() {
        try {
            val config = Firebase.remoteConfig
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(
                    TimeUnit.HOURS.toSeconds(getFetchConfig().fetchIntervalInHours ?: 0L)
                )
                .build()
            // Settings must be applied before fetchAndActivate so the new interval governs this
            // fetch.
            config.setConfigSettingsAsync(configSettings).await()
            config.fetchAndActivate().await()
            // Runs after activation so the user properties reflect the fetched values.
            setUserProperties()
        } catch (e: Exception) {
            val logger = Timber.Forest
            logger.e(e)
            val message = "Something went wrong when setting up firebase, reason " + e.message
            logger.tag("LogService")
            logger.e(message)
        }
    }
}
