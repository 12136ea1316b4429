/*
 * Wraps the ironSource LevelPlay SDK in suspend calls. Two global listeners, registered by
 * initialize(), turn SDK callbacks into results: interstitial callbacks resolve and clear every
 * entry in loadListeners or showListeners, and rewarded callbacks resume the single pending
 * rewardedResult. Each show registers its one-shot listener or continuation before calling the
 * SDK, then suspends on Dispatchers.Main until a callback resumes it. Every entry point first
 * checks canShowAds; interstitials also respect a per-placement grace period recorded in
 * lastShown. The many aliases all forward to the same core methods.
 */
package ads

import android.app.Activity
import android.content.Context
import app.ads.InterstitialLoadListener
import app.ads.InterstitialShowListener
import app.remove.repository.RemoteConfigRepository
import com.google.android.gms.internal.ads.is0
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.IronSourceBannerLayout
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import ixvelio.app.remove.ads.AdConfig
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.resume

/**
 * The app's ads over ironSource (LevelPlay): the interstitial, the rewarded ad and banners, keyed by
 * placement name ("INT_..", "RV_..", "Banner_.."). Ads run only while RemoteConfigRepository.isAdsEnabled()
 * (the remote ads flag on and the user not pro) and the ADS_CONFIG free period is over; otherwise
 * nothing loads or shows, and a rewarded gate lets the user through.
 */
object AdManager {
    /** Waiting for the interstitial being loaded; each is told once, then dropped. */
    @JvmField
    val loadListeners: MutableList<InterstitialLoadListener> = CopyOnWriteArrayList()

    /** Waiting for the interstitial being shown; each is told once, then dropped. */
    @JvmField
    val showListeners: MutableList<InterstitialShowListener> = CopyOnWriteArrayList()

    /** Set once the SDK is initialized (initialize(activity)). */
    @Volatile
    var isInitialized = false
        /**
         * Only initialize(activity) sets this, and nothing resets it.
         */
        private set

    // Placement key to the time its interstitial last showed, for ADS_GRACE_PERIOD.
    private val lastShown = HashMap<String, Long>()

    /**
     * The one rewarded show currently waiting; a new show resumes an older one with false before
     * taking the slot.
     */
    private var rewardedResult: CancellableContinuation<Boolean>? = null
    /**
     * Reset at each rewarded show, set by onAdRewarded and read on close.
     */
    private var rewarded = false

    /**
     * Any number of callers can wait on one interstitial load or show, because each callback
     * resolves them all at once.
     */
    private val interstitialListener = object : LevelPlayInterstitialListener {
        override fun onAdReady(adInfo: AdInfo?) {
            // Iterating a CopyOnWriteArrayList walks a snapshot, so a cancellation removing a
            // listener during the loop does not disturb it.
            loadListeners.forEach { it.onSuccess() }
            loadListeners.clear()
        }

        override fun onAdLoadFailed(error: IronSourceError?) {
            loadListeners.forEach { it.onLoadFailed() }
            loadListeners.clear()
            Timber.e(Throwable("Inter ad is not loaded"))
        }

        override fun onAdOpened(adInfo: AdInfo?) {}

        override fun onAdShowSucceeded(adInfo: AdInfo?) {}

        // A failed show resumes every waiting showInterstitialAd with false.
        override fun onAdShowFailed(error: IronSourceError?, adInfo: AdInfo?) {
            showListeners.forEach { it.onShowFailed() }
            showListeners.clear()
            Timber.e(Throwable("${error?.errorCode} - ${error?.errorMessage}"))
        }

        override fun onAdClicked(adInfo: AdInfo?) {}

        override fun onAdClosed(adInfo: AdInfo?) {
            // A close resumes every waiter with true, which counts as shown.
            showListeners.forEach { it.onAdClosed() }
            showListeners.clear()
            // The next interstitial starts loading as soon as this one is gone.
            IronSource.loadInterstitial()
        }
    }

    private val rewardedListener = object : LevelPlayRewardedVideoListener {
        override fun onAdAvailable(adInfo: AdInfo?) {}

        override fun onAdUnavailable() {}

        override fun onAdOpened(adInfo: AdInfo?) {}

        // A failed show ends the wait with false.
        override fun onAdShowFailed(error: IronSourceError?, adInfo: AdInfo?) = finishRewarded(false)

        override fun onAdClicked(placement: Placement?, adInfo: AdInfo?) {}

        // The reward arrives before the close, which then reports it.
        override fun onAdRewarded(placement: Placement?, adInfo: AdInfo?) {
            rewarded = true
        }

        // For example, if the user closes early, no onAdRewarded came, rewarded is still false and
        // the caller gets false.
        override fun onAdClosed(adInfo: AdInfo?) = finishRewarded(rewarded)
    }

    /** At the application's start: registers the ad listeners. */
    fun initialize() {
        // initialize(activity) calls this again before init, so the listeners are in place when
        // the SDK starts.
        IronSource.setLevelPlayInterstitialListener(interstitialListener)
        IronSource.setLevelPlayRewardedVideoListener(rewardedListener)
    }

    /** Initializes the SDK for the app's ad units (the splash waits on it). */
    suspend fun initialize(activity: Activity) = withContext(Dispatchers.Main) {
        initialize()
        // Initializes all three ad units the manager uses with the app key from resources.
        IronSource.init(
            activity,
            activity.getString(R.string.ironsource_app_key),
            IronSource.AD_UNIT.REWARDED_VIDEO,
            IronSource.AD_UNIT.INTERSTITIAL,
            IronSource.AD_UNIT.BANNER
        )
        // Set after init returns; SDK readiness is still reported through the listeners.
        isInitialized = true
    }

    /** initialize(activity) under the name BaseActivity's start calls it by. */
    suspend fun initAds(activity: Activity) = initialize(activity)

    /** showInterstitialAd under the name the go-home step calls it by (isForce = requireLoad). */
    suspend fun showAd(key: String, isForce: Boolean) = showInterstitialAd(key, isForce)

    /** Starts loading the interstitial, without waiting. */
    fun loadAds() {
        // Fire and forget: the result reaches only whatever loadListeners are waiting.
        if (canShowAds()) IronSource.loadInterstitial()
    }

    /** Loads the interstitial the app-open placement shows, and waits until it is ready or failed. */
    suspend fun loadOpenAd() {
        // Suspends until the load succeeds or fails; the outcome is dropped.
        if (canShowAds()) loadInterstitial()
    }

    /** showInterstitialAd and showRewardedAd, under the names the sky wizard calls. */
    suspend fun show(key: String, requireLoad: Boolean): Boolean = showInterstitialAd(key, requireLoad)
    suspend fun showCached(key: String): Boolean = showRewardedAd(key)

    /** Same as showInterstitialAd. */
    suspend fun showInterstitial(key: String, requireLoad: Boolean): Boolean = showInterstitialAd(key, requireLoad)

    /**
     * Shows the interstitial for a placement and waits until it is closed. With requireLoad it is
     * loaded first when none is ready; otherwise only a ready one shows. True when one was shown.
     */
    suspend fun showInterstitialAd(key: String, requireLoad: Boolean): Boolean {
        // Returns before switching to the main thread when ads are off or the placement is in its
        // grace period.
        if (!canShowAds() || inGracePeriod(key)) return false
        return withContext(Dispatchers.Main) {
            // Short-circuit order: a ready ad skips loading, and only with requireLoad does the
            // call wait for a fresh load.
            val ready = IronSource.isInterstitialReady() || (requireLoad && loadInterstitial())
            if (!ready) {
                // Nothing ready: starts a load so a later call may find one, and reports not
                // shown.
                IronSource.loadInterstitial()
                return@withContext false
            }
            // The listener is added before showInterstitial, so a callback cannot fire before
            // anyone is waiting; cancellation removes it.
            val shown = suspendCancellableCoroutine { result ->
                val listener = object : InterstitialShowListener {
                    override fun onAdClosed() = result.resumeOnce(true)
                    override fun onShowFailed() = result.resumeOnce(false)
                }
                showListeners.add(listener)
                result.invokeOnCancellation { showListeners.remove(listener) }
                IronSource.showInterstitial(key)
            }
            // Only a closed ad starts the grace period; a failed show leaves lastShown unchanged.
            if (shown) lastShown[key] = System.currentTimeMillis()
            shown
        }
    }

    /** The interstitial shown when the enhance tool opens, when INTERSTITIAL_ADS_CONFIG has it on. */
    suspend fun enableInterOpenEnhanceFeature(): Boolean =
        RemoteConfigRepository.getInterstitialAdsConfig()?.enhanceImageEnabled == true &&
            showInterstitialAd("INT_Open_Enhance", requireLoad = true)

    /**
     * Shows the rewarded ad for a placement and waits until it is closed: true when the reward
     * was earned, false when no ad was there or it was left early. With ads off there is nothing
     * to watch and it answers true.
     */
    suspend fun showRewardedAd(key: String): Boolean {
        // With ads off there is nothing to watch, so gates open.
        if (!canShowAds()) return true
        return withContext(Dispatchers.Main) {
            // Ads on but none available returns false, and the gate stays closed.
            if (!IronSource.isRewardedVideoAvailable()) return@withContext false
            suspendCancellableCoroutine { result ->
                rewardedResult?.resumeOnce(false)
                // Cleared so a reward from an earlier show is not credited to this one.
                rewarded = false
                rewardedResult = result
                // Clears the slot only if it still holds this show, so a newer show is kept.
                result.invokeOnCancellation { if (rewardedResult === result) rewardedResult = null }
                IronSource.showRewardedVideo(key)
            }
        }
    }

    /**
     * A banner for a placement, loading; the listener hears whether it loaded. Null while ads are
     * off. The caller adds it to its layout and destroys it when done.
     */
    @JvmStatic
    fun loadBanner(activity: Activity, placement: String, listener: BannerAdListener): IronSourceBannerLayout? {
        // Null while ads are off, so callers must handle having no banner.
        if (!canShowAds()) return null
        val banner = IronSource.createBanner(activity, ISBannerSize.BANNER)
        banner.levelPlayBannerListener = object : LevelPlayBannerListener {
            override fun onAdLoaded(adInfo: AdInfo?) = listener.onAdLoaded()
            override fun onAdLoadFailed(error: IronSourceError?) = listener.onAdLoadFailed()
            override fun onAdClicked(adInfo: AdInfo?) {}
            override fun onAdLeftApplication(adInfo: AdInfo?) {}
            override fun onAdScreenPresented(adInfo: AdInfo?) {}
            override fun onAdScreenDismissed(adInfo: AdInfo?) {}
        }
        // The load outcome reaches the caller only through the listener set above.
        IronSource.loadBanner(banner, placement)
        return banner
    }

    @JvmStatic
    fun destroyBanner(banner: IronSourceBannerLayout) {
        IronSource.destroyBanner(banner)
    }

    /** loadBanner and destroyBanner under the names Home and the picker call them by. */
    @JvmStatic
    fun createBanner(activity: Activity, placement: String, listener: BannerAdListener) = loadBanner(activity, placement, listener)

    @JvmStatic
    fun destroyBannerAd(banner: IronSourceBannerLayout) = destroyBanner(banner)

    /**
     * Returns true at once if an ad is ready; otherwise waits on a one-shot load listener, which
     * cancellation removes.
     */
    private suspend fun loadInterstitial(): Boolean = withContext(Dispatchers.Main) {
        if (IronSource.isInterstitialReady()) return@withContext true
        suspendCancellableCoroutine { result ->
            val listener = object : InterstitialLoadListener {
                override fun onSuccess() = result.resumeOnce(true)
                override fun onLoadFailed() = result.resumeOnce(false)
            }
            loadListeners.add(listener)
            result.invokeOnCancellation { loadListeners.remove(listener) }
            IronSource.loadInterstitial()
        }
    }

    /**
     * The slot is emptied before resuming, so a caller that immediately starts another show keeps
     * its new slot.
     */
    private fun finishRewarded(earned: Boolean) {
        val result = rewardedResult
        rewardedResult = null
        result?.resumeOnce(earned)
    }

    private fun CancellableContinuation<Boolean>.resumeOnce(value: Boolean) {
        // The isActive check drops a second resume, which would otherwise throw, after a cancel or
        // an earlier result.
        if (isActive) resume(value)
    }

    /** Ads on (remote flag, not pro) and the ADS_CONFIG free period over. */
    private fun canShowAds(): Boolean = RemoteConfigRepository.isAdsEnabled() && !inFreePeriod()

    /**
     * ADS_CONFIG: no ads during the first sessions, the first milliseconds after install, or
     * before the user has saved that many images.
     */
    private fun inFreePeriod(): Boolean {
        // A null result from parseConfig means no free period at all.
        val config = RemoteConfigRepository.parseConfig(
            AdConfig::class.java, Firebase.remoteConfig.getString("ADS_CONFIG")
        ) ?: return false
        val context: Context = IxveLioApplication.instance
        val sessions = is0.k(context, "SESSION_COUNTER")
        val installedAt = context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
        // Any one condition grants a free period, and a null field counts as 0, which turns the
        // session rule off. For example, with numberSessionFreeAds 3, sessions 2 is free and
        // sessions 4 is not. freeAdsTimeMs 0 matches only if the clock reads before the install
        // time.
        return (config.numberSessionFreeAds ?: 0L).let { it > 0 && sessions <= it } ||
            System.currentTimeMillis() - installedAt < (config.freeAdsTimeMs ?: 0L) ||
            is0.l() < (config.numberSaveFreeAds ?: 0L)
    }

    /** ADS_GRACE_PERIOD: a placement's interstitial shows at most once in its period (ms). */
    private fun inGracePeriod(key: String): Boolean {
        // Placements without a configured period never wait.
        val period = RemoteConfigRepository.gracePeriods[key] ?: return false
        // A placement that has never shown has no period running.
        val last = lastShown[key] ?: return false
        // For example, with a period of 60000 and the last show at 1000, a call at 30000 sees
        // 29000 < 60000 and is refused.
        return System.currentTimeMillis() - last < period
    }
}
