/*
 * Callbacks an interstitial load reports to: the ad is ready, or it failed.
 */
package app.ads

/** Told once when the interstitial AdManager is loading is ready or failed to load. */
interface InterstitialLoadListener {
    fun onSuccess()
    fun onLoadFailed()
}
