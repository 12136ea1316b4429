/*
 * Shows an interstitial ad for the save placement, then asks the activity's view model to save the
 * result, only after the ad call returns.
 */
package anime.result

import ads.AdManager
import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity

class SavingAdCoroutine(private val activity: AnimeResultActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AdManager.showInterstitialAd("INT_Save_AnimeAI", false)
        activity.viewModel.saveResult()
    }
}
