package ixvelio.app.remove

import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.remove.repository.RemoteConfigRepository
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ironsource.mediationsdk.IronSourceBannerLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.ImageApiServer

/**
 * Job 17: the save's rewarded ad (RV_Save_RemoveObjects) and the saved-image banner (Banner_PopupSaved,
 * on by the remote-config defaults) go through the ironSource stand-in and act on their outcome;
 * the screens' analytics events are logged.
 */
@RunWith(RobolectricTestRunner::class)
class AdsAnalyticsJobTest {
    @After fun tearDown() { stopKoin(); ImageApiServer.stop() }

    @Test fun adPlacementsReportTheirOutcome() {
        ImageApiServer.start()
        FirebaseAnalytics.clearTestRecords()
        val screen = CoreJobSteps.openRemoveObject(ApplicationProvider.getApplicationContext())
        // The rewarded ad was watched to the end, so the save went on to the dialog.
        val dialog = CoreJobSteps.saveHighQuality(screen)

        val adView = dialog.getBinding().adView
        HomeAreaKit.idleUntil(300) { adView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, adView.visibility)
        assertTrue(adView.getChildAt(0) is IronSourceBannerLayout)

        val events = FirebaseAnalytics.getTestLoggedEvents()
        val launch = events.single { it.name == "POPUP_SAVED_IMAGE_LAUNCH" }
        assertEquals(screen.sessionId, launch.params.getString("session_id"))
        assertTrue(events.any { it.name == "EDITOR_CLICK_SAVE" })
    }

    /** VERSION_ENABLE_ADMOB is the app version from which ads run: this 4.5.0 app shows none for 9.0.0. */
    @Test fun adsWaitForTheRemoteVersion() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setDefaultsAsync(mapOf<String, Any>("VERSION_ENABLE_ADMOB" to "9.0.0"))
        assertFalse(RemoteConfigRepository.isAdsEnabled())
        remoteConfig.setDefaultsAsync(mapOf<String, Any>("VERSION_ENABLE_ADMOB" to "4.0.0"))
        assertTrue(RemoteConfigRepository.isAdsEnabled())
    }
}
