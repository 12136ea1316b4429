package app.editor

import kotlinx.coroutines.delay
import ads.AdManager

internal suspend fun showAds() {
    // The interstitial is requested only after delay(500L) returns.
    delay(500L)
    AdManager.showInterstitial("INT_Restyle", true)
}
