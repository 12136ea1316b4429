/*
 * Checks Home's tool grid, More sheet, pro badge and all-services list, and that the enhance
 * announcement is not stacked twice. Started intents are read with HomeAreaKit.nextStarted, which
 * drops system and self starts. Each RecyclerView is measured and laid out at 1080x1920 by hand so
 * its view holders exist before they are clicked.
 */
package ixvelio.app.remove

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.dialogs.EnhanceAnnouncementDialogFragment
import ixvelio.app.remove.screen.home.HomeActivity
import ixvelio.app.remove.screen.home.HomeAllServiceActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeJobTest {
    @After fun tearDown() { stopKoin() }

    /** Job 2: the tool grid and More sheet come from remote config; a tool opens its picker; pro badge, all services. */
    @Test fun toolTapOpensPickerForThatTool() {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        HomeAreaKit.grantStorage(app)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        // A condition that never holds idles 10 steps, letting Home's start-up work run.
        HomeAreaKit.idleUntil(10) { false }
        // nextStarted consumes what it returns, so looping until null empties every queue. Later
        // reads then see only this test's clicks.
        while (HomeAreaKit.nextStarted(home) != null) { } // drop the premium popup of a first start, if any
        val grid: RecyclerView = home.binding.rvServices
        // Robolectric does no layout pass here, so without this the grid has no children and
        // findViewHolderForAdapterPosition returns null.
        grid.measure(1080, 1920); grid.layout(0, 0, 1080, 1920)
        assertEquals(8, grid.adapter!!.itemCount) // the config defaults' 10 home tools: 7 plus More
        grid.findViewHolderForAdapterPosition(6)!!.itemView.performClick() // sky_wizard
        val picker = HomeAreaKit.nextStarted(home)!!
        assertEquals(ImagePickerActivity::class.java.name, picker.component!!.className)
        // The picker is told its tool through the FEATURE extra.
        assertEquals("sky_wizard", picker.getStringExtra("FEATURE"))
        // the add-photo button opens the More sheet (7 of the config's selector tools); a tap opens the picker
        home.binding.vAddPhoto.performClick()
        val sheet: RecyclerView = home.binding.toolsView.findViewById(R.id.rvServicesBottomSheet)
        sheet.measure(1080, 1920); sheet.layout(0, 0, 1080, 1920)
        assertEquals(7, sheet.adapter!!.itemCount)
        sheet.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("restyle", HomeAreaKit.nextStarted(home)!!.getStringExtra("FEATURE"))
        home.binding.ivProBadge.performClick()
        assertEquals(PremiumPlanActivity::class.java.name, HomeAreaKit.nextStarted(home)!!.component!!.className)
        // More opens the all-services list, which opens a tool through its deep link
        grid.findViewHolderForAdapterPosition(7)!!.itemView.performClick()
        val more = HomeAreaKit.nextStarted(home)!!
        assertEquals(HomeAllServiceActivity::class.java.name, more.component!!.className)
        val all = Robolectric.buildActivity(HomeAllServiceActivity::class.java, more).setup().get()
        all.binding.rvServices.measure(1080, 1920); all.binding.rvServices.layout(0, 0, 1080, 1920)
        all.binding.rvServices.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val link = shadowOf(all).nextStartedActivity
        // The link names no component, so the package manager resolves it to find the handling
        // activity. The tool travels in the feature query parameter.
        assertEquals(ImagePickerActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        assertEquals("remove_object", link.data!!.getQueryParameter("feature"))
    }

    /** The enhance announcement shows once: leaving home and coming back stacks no second one. */
    @Test fun announcementShowsOnce() {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        app.getSharedPreferences("snap_edit", 0).edit().putBoolean("HAD_SHOW_HOME_TUTORIAL", true).apply()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup()
        HomeAreaKit.idleUntil(10) { false }
        home.pause().stop().start().resume()
        HomeAreaKit.idleUntil(10) { false }
        // Counting instances, rather than checking that one exists, catches a second copy stacked
        // on the first.
        assertEquals(1, home.get().supportFragmentManager.fragments.count { it is EnhanceAnnouncementDialogFragment })
    }
}
