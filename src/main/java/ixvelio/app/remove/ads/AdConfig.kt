package ixvelio.app.remove.ads

import androidx.annotation.Keep
import ye.b_2

/**
 * All three values are nullable, so each setting may be absent.
 */
@Keep
data class AdConfig(
    @b_2(value = "number_session_free_ads")
    val numberSessionFreeAds: Long?,

    @b_2(value = "number_time_free_ads")
    val freeAdsTimeMs: Long?,

    @b_2(value = "number_save_free_ads")
    val numberSaveFreeAds: Long?,
)
