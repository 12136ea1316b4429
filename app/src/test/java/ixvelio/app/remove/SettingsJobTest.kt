/*
 * Opens Home, follows its menu into Settings, and checks the version line, the rate and share
 * dialogs and the persisted watermark switch. Only Koin needs tearing down, because no server is
 * started.
 */
package ixvelio.app.remove

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.dialogs.RatingDialogFragment
import app.dialogs.ShareDialogFragment
import ixvelio.app.remove.screen.home.HomeActivity
import ixvelio.app.remove.screen.setting.SettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {
    @After fun tearDown() { stopKoin() }

    /** Job 3: Home's menu opens Settings; rate and share open their dialogs, which act; the watermark switch is kept. */
    @Test fun settingsFromHome() {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        home.binding.ibMenu.performClick()
        // Drains Home's started intents until Settings turns up; nextStarted gives null when none
        // are left, and the later !! then fails.
        var next: Intent?
        do next = HomeAreaKit.nextStarted(home) while (next != null && next.component?.className != SettingActivity::class.java.name)
        val settings = Robolectric.buildActivity(SettingActivity::class.java, next!!).setup().get()
        val binding = settings.binding
        // The version name 4.5.0 is formatted into setting_subtitle_version.
        assertEquals(settings.getString(R.string.setting_subtitle_version, "4.5.0"), binding.tvAppVersion.text.toString())
        binding.layoutRate.performClick()
        binding.layoutShare.performClick()
        // The predicate is never true, so this idles five rounds to let both dialogs attach before
        // they are looked up by tag.
        HomeAreaKit.idleUntil(5) { false }
        val rating = settings.supportFragmentManager.findFragmentByTag("RatingDialogFragment") as RatingDialogFragment
        // Five stars followed by rate leads to the store page for the app's package.
        rating.binding.btnStar5.performClick(); rating.binding.btnRate.performClick() // five stars -> the store page
        assertEquals("market://details?id=ixvelio.app.remove", shadowOf(settings).nextStartedActivity.data.toString())
        (settings.supportFragmentManager.findFragmentByTag("ShareDialogFragment") as ShareDialogFragment).getBinding().btnShare.performClick()
        assertEquals(Intent.ACTION_SEND, shadowOf(settings).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        // Flipping the switch must store its new value under enable_watermark in snap_edit, which
        // defaults to true when absent.
        binding.switchWatermark.isChecked = !binding.switchWatermark.isChecked
        assertEquals(binding.switchWatermark.isChecked, app.getSharedPreferences("snap_edit", 0).getBoolean("enable_watermark", true))
        // The switch reads false after the flip, so it must have started on.
        assertFalse(binding.switchWatermark.isChecked)
    }
}
