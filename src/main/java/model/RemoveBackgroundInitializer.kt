/*
 * A suspend function object that takes a scope: invoke ignores the scope and asks AdManager to
 * show the "INT_Remove_Background" interstitial, with true as its second argument.
 */
package model

import ads.AdManager
import kotlinx.coroutines.CoroutineScope

/**
 * Run once RemoveBackgroundActivity has started: the tool's interstitial ad, shown when the ad
 * rules allow one (AdManager decides), as the other tools do when they open.
 */
class RemoveBackgroundInitializer : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AdManager.showInterstitialAd("INT_Remove_Background", true)
    }
}
