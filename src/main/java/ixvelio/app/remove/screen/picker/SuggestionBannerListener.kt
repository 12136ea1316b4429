/*
 * Each callback looks up the adView container in the activity and sets its visibility. The safe
 * call skips this when no such view is present.
 */
package ixvelio.app.remove.screen.picker

import android.view.View
import ads.BannerAdListener
import ixvelio.app.remove.R

/**
 * The picker's banner: its container shows once a banner has loaded and is hidden when none
 * could be.
 */
class SuggestionBannerListener(
    private val activity: ImagePickerActivity
) : BannerAdListener {

    override fun onAdLoaded() {
        activity.findViewById<View>(R.id.adView)?.visibility = View.VISIBLE
    }

    override fun onAdLoadFailed() {
        activity.findViewById<View>(R.id.adView)?.visibility = View.GONE
    }
}
