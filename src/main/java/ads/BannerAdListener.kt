/*
 * Callbacks that a banner load reports to, one for success and one for failure.
 */
package ads

/** The outcome of a banner AdManager.loadBanner loads. */
interface BannerAdListener {
    fun onAdLoaded()
    fun onAdLoadFailed()
}
