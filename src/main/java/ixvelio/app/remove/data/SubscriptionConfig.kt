/*
 * Decides whether the premium popup shows by combining a remote flag and threshold with pro status
 * and the last-shown time kept in shared preferences.
 */
package ixvelio.app.remove.data

import android.content.Context
import androidx.annotation.Keep
import app.ui.util.IsProUserCoroutine
import kotlinx.coroutines.runBlocking
import ixvelio.app.remove.IxveLioApplication
import com.google.gson.annotations.SerializedName

@Keep
data class SubscriptionConfig(
    @SerializedName("should_show_premium_popup")
    val shouldShowPremiumPopupWhileOpeningApp: Boolean,
    @SerializedName("showing_premium_popup_threshold")
    val thresholdShowingTimeMs: Long
) {
    /**
     * Recomputed on every read, and it blocks the calling thread while pro status is checked.
     */
    val shouldShowPremiumPopup: Boolean get() {
        val isProUser = runBlocking { IsProUserCoroutine().invoke() }
        return if (!isProUser && shouldShowPremiumPopupWhileOpeningApp) {
            val startShowingPopupTimeMs = IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getLong("LAST_TIME_SHOW_POPUP_PREMIUM", 0L)
            // With no stored time the default 0 is used, so any current clock time beyond
            // thresholdShowingTimeMs passes.
            System.currentTimeMillis() - startShowingPopupTimeMs > thresholdShowingTimeMs
        } else {
            false
        }
    }
}
