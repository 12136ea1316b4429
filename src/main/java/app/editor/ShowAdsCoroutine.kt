package app.editor

import a3.f_2
import ok.AdManager

internal suspend fun showAds() {
    // The interstitial is requested only after f_2.g(500L) returns.
    f_2.g(500L)
    AdManager.showInterstitial("INT_Restyle", true)
}
