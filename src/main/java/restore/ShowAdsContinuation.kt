/*
 * Waits half a second, then asks AdManager to show an interstitial.
 */
package restore

import kotlinx.coroutines.delay
import ads.AdManager

internal suspend fun showAds() {
    delay(500)
    AdManager.showInterstitial("INT_Doing_Restore", true)
}
