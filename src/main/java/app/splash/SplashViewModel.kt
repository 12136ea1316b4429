/*
 * Drives the splash screen: loadData runs one coroutine that fetches remote config, initialises
 * ads, then loads and may show an open-app ad before clearing showLoading and setting destination
 * to MAIN. A second coroutine updates session records on the IO dispatcher. The UI observes both
 * state flows.
 */
package app.splash

import ads.AdManager
import analytics.AnalyticsHub
import android.app.Activity
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.remove.base.BaseViewModel
import com.google.android.gms.internal.ads.is0
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber
import app.network.ApiService
import app.remove.repository.BitmapHandler
import app.remove.repository.RemoteConfigRepository
import ixvelio.app.remove.repository.SubscriptionRepository
import androidx.core.os.bundleOf

class SplashViewModel(
    context: Context,
    call: ApiService,
    bitmapHandler: BitmapHandler,
    subscriptionRepository: SubscriptionRepository,
) : BaseViewModel(context, call, bitmapHandler, subscriptionRepository) {
    /**
     * Starts true so the loading UI shows before loadData runs.
     */
    val showLoading = MutableStateFlow(true)

    /**
     * Stays null until the splash sequence ends, so observers can treat null as not ready.
     */
    val destination = MutableStateFlow<Destination?>(null)

    enum class Destination { MAIN, PREMIUM }
    private suspend fun initAds(activity: Activity) {
        // A timeout yields null and is only logged, so the sequence continues.
        val adsSdkInitResult = withTimeoutOrNull(30_000) { AdManager.initialize(activity) }
        if (adsSdkInitResult == null) Timber.e(Throwable("Cannot init ads sdk"))
    }

    private suspend fun loadAndShowOpenAds() {
        if (!RemoteConfigRepository.isAdsEnabled()) return

        // When the premium popup is due, the ad is loaded in a separate coroutine and never shown
        // here; the splash waits a fixed 2 s instead.
        if (RemoteConfigRepository.subscriptionConfig.value?.shouldShowPremiumPopup == true) {
            viewModelScope.launch {
                AdManager.loadOpenAd()
            }
            delay(2000)
        } else {
            val startTime = System.currentTimeMillis()

            withTimeoutOrNull(30_000) {
                AdManager.loadOpenAd()
            }

            // Measured even when the timeout fires, so a timed-out load logs about 30000 ms.
            val val_time = System.currentTimeMillis() - startTime
            AnalyticsHub.getInstance().logEvent(
                "OPEN_ADS_LOAD_TIME",
                bundleOf("load_time" to val_time),
            )
            AdManager.showInterstitialAd("INT_Open_App", false)
        }
    }

    fun loadData(activity: Activity) {
        viewModelScope.launch {
            showLoading.update { true }
            // A fetch slower than 10 s is abandoned and ads are still set up.
            withTimeoutOrNull(10_000) {
                RemoteConfigRepository.fetch()
            }
            initAds(activity)
            loadAndShowOpenAds()
            showLoading.update { false }
            destination.update { Destination.MAIN }
        }
        // Runs concurrently, so navigation never waits for it.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Bump the session counter and record when the app was opened
                is0.o(is0.k(is0.h(), "SESSION_COUNTER") + 1L, is0.h(), "SESSION_COUNTER")
                is0.o(System.currentTimeMillis(), is0.h(), "OPENED_APP_TIME")
            }
        }
    }

    fun startBillingClientConnection() {
        viewModelScope.launch {
            subscriptionRepository.startConnection()
        }
    }


}
