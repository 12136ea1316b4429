package ixvelio.app.remove

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import ixvelio.app.remove.screen.home.HomeActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeJobTest {
    @After fun tearDown() { stopKoin() }

    /** Job 2: the tool grid comes from remote config; a tap on a tool opens the picker for that tool. */
    @Test fun toolTapOpensPickerForThatTool() {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        HomeAreaKit.grantStorage(app)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        HomeAreaKit.idleUntil(10) { false }
        while (HomeAreaKit.nextStarted(home) != null) { } // drop the premium popup of a first start, if any
        val grid: RecyclerView = home.binding.rvServices
        grid.measure(1080, 1920); grid.layout(0, 0, 1080, 1920)
        assertEquals(8, grid.adapter!!.itemCount) // 8 home tools in the config defaults
        grid.findViewHolderForAdapterPosition(4)!!.itemView.performClick() // sky_wizard
        val picker = HomeAreaKit.nextStarted(home)!!
        assertEquals(ImagePickerActivity::class.java.name, picker.component!!.className)
        assertEquals("sky_wizard", picker.getStringExtra("FEATURE"))
    }
}
