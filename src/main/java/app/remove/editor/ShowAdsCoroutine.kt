/*
 * Waits 500 ms, then asks the ad manager to show the remove-objects interstitial with requireLoad
 * set.
 */
package app.remove.editor

import ads.AdManager

class ShowAdsCoroutine{
    suspend fun execute(){
        //show ads
        kotlinx.coroutines.delay(500)
        AdManager.showInterstitialAd("INT_Remove_Objects", requireLoad = true)
    }
}
