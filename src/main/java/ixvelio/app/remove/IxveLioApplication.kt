/*
 * Sets up the app process: stores the shared instance, adds logging, starts Firebase and
 * dependency injection, then uses the injected ad manager and notification helper. It then checks
 * whether the REGISTERED_DEVICE_TOKEN flag is set and whether the app has been updated since
 * install, and from that chooses at most one of two background install referrer lookups.
 * registerToken saves the referral code, and if no token is registered yet it sends device details
 * on a background coroutine. It sets the flag in the snap_edit preferences only when that call
 * succeeds.
 */
package ixvelio.app.remove

import ads.AdManager as AdsManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.provider.Settings
import app.network.ApiExecutor
import app.network.ApiService
import com.android.installreferrer.api.InstallReferrerClient
import com.facebook.stetho.Stetho
import com.google.android.gms.internal.ads.is0
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.util.MemoryLogTree as LogTree
import modules.appModule
import modules.managerModule
import modules.networkModule
import modules.repositoryModule
import modules.useCaseModule
import modules.viewModelModule
import notification.NotificationHelper
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import ixvelio.app.remove.network.model.CustomResult
import startup.fetchReferrer
import startup.fetchReferrerAndRegisterToken
import timber.log.Timber
import java.util.Locale

class IxveLioApplication : Application() {
    companion object {
        // Static reference to the application instance, set in onCreate
        public lateinit var instance: IxveLioApplication
        /**
         * Only this class assigns it, and reading it before onCreate throws
         * UninitializedPropertyAccessException, as do the accessors below.
         */
        private set

        /** The application as a Context, as the settings screen reads it. */
        fun getAppContext(): android.content.Context = instance

        /** The application instance as a Context. */
        fun appContext(): Context = instance
    }

    /** The application instance under the name some screens' Java reaches it by. */
    object InstanceProvider {
        @JvmStatic
        fun getInstance(): IxveLioApplication = instance
    }

    /**
     * These are resolved lazily on first access, so they must not be read before startKoin in
     * onCreate has run.
     */
    private val notificationHelper: NotificationHelper by inject()
    private val adsManager: AdsManager by inject()
    val tokenRepository: ApiService by inject()
    /**
     * Assigned only in one of the referrer branches of onCreate, so reading it when neither branch
     * ran throws.
     */
    lateinit var referrerClient: InstallReferrerClient
    override fun onCreate() {
        super.onCreate()
        // Assigned first so that anything reaching the companion accessors during the rest of
        // startup finds it.
        instance = this
        Timber.plant(LogTree())
        Stetho.initializeWithDefaults(this)
        FirebaseApp.initializeApp(this)
        Firebase.analytics.setUserProperty("ENV", "PRODUCTION")
        Firebase.remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        startKoin {
            androidContext(this@IxveLioApplication)
            modules(
                listOf(
                    appModule,
                    viewModelModule,
                    useCaseModule,
                    repositoryModule,
                    networkModule,
                    managerModule
                )
            )
        }
        // First access of the injected fields, which is why these calls come after startKoin.
        adsManager.initialize()
        val helper = notificationHelper
        val context = helper.context
        helper.createChannel(
            3,
            "general_channel_id",
            context.getString(R.string.notification_general_channel_name),
            null
        )
        helper.createChannel(
            4,
            "news_channel_id",
            context.getString(R.string.notification_news_channel_name),
            context.getString(R.string.notification_news_channel_des)
        )
        // Equal first-install and last-update times mean the app has not been updated since it was
        // installed.
        val packageInfo = getPackageManager().getPackageInfo("ixvelio.app.remove", 0)
        // Runs for a registered or updated install that has no stored REFERRER value; on a fresh
        // install with the flag unset both operands of the OR are false, so only the next branch
        // can run.
        if( (is0.i("REGISTERED_DEVICE_TOKEN",false,is0.h())||packageInfo.firstInstallTime!=packageInfo.lastUpdateTime)&&is0.m(is0.h(),"REFERRER")==null){
            referrerClient = InstallReferrerClient.newBuilder(this).build()
            CoroutineScope(Dispatchers.Default).launch {
                fetchReferrer(this@IxveLioApplication)
            }
        }
        // This is the exact negation of the first operand above, so the two branches never both
        // run.
        if( !is0.i("REGISTERED_DEVICE_TOKEN",false,is0.h())&&packageInfo.firstInstallTime==packageInfo.lastUpdateTime){
            referrerClient = InstallReferrerClient.newBuilder(this).build()
            CoroutineScope(Dispatchers.Default).launch {
                fetchReferrerAndRegisterToken(this@IxveLioApplication)
            }
        }
    }
    /**
     * Stores the code under REFERRER even when a token is already registered, in which case the
     * network call is skipped.
     */
    fun registerToken(referral_code:String){
        is0.q(is0.h(),"REFERRER",referral_code)
        if(!is0.i("REGISTERED_DEVICE_TOKEN",false,is0.h())){
            CoroutineScope(Dispatchers.Default).launch {
                // Falls back to the device locale's country, such as "US" for en_US, when no
                // COUNTRY_CODE is saved.
                val country =   instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getString("COUNTRY_CODE",null)?:Locale.getDefault().country
                val response = ApiExecutor.safeApiCall {
                    // The last argument is true only when the installer is com.android.vending; a
                    // null installer name gives false.
                    tokenRepository.registerToken(
                        Settings.Secure.getString(
                            contentResolver,
                            Settings.Secure.ANDROID_ID
                        ),
                        "",
                        "99702",
                        "ads",
                        Build.VERSION.RELEASE,
                        "4.5.0",
                        Build.MODEL,
                        country,
                        referral_code,
                        packageManager.getInstallerPackageName(applicationContext.packageName)
                            ?.equals("com.android.vending")
                            ?: false
                    )
                }
                // Any other result leaves the flag unset, so a later call to this method sends the
                // request again.
                if (response is CustomResult.Success) {
                    instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit()
                        .putBoolean("REGISTERED_DEVICE_TOKEN", true).apply()
                }
            }
        }
    }
}
