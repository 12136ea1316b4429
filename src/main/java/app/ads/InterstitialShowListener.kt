/*
 * Callbacks for an interstitial that was shown: it was closed, or it could not be shown.
 */
package app.ads

/** Told once when the interstitial AdManager showed is closed or could not be shown. */
interface InterstitialShowListener {
    fun onAdClosed()
    fun onShowFailed()
}
