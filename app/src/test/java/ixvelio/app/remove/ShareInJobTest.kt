/*
 * Sends an image to the app as ACTION_SEND and follows it through HomeActivity, which the manifest
 * resolves it to, then to the share screen. There the test waits for the preview and clicks the
 * sky_wizard tool in the Epoxy list. It expects SkyWizardActivity to start and the image to have
 * been written to BitmapHandler's temp input file.
 */
package ixvelio.app.remove

import android.content.Intent
import android.graphics.BitmapFactory
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.remove.repository.BitmapHandler
import app.tools.bottomsheet.ServiceItemModel
import com.airbnb.epoxy.EpoxyControllerAdapter
import ixvelio.app.remove.screen.home.HomeActivity
import ixvelio.app.remove.screen.share.ShareImageToIxveLioActivity
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShareInJobTest {
    @After fun tearDown() { stopKoin() }

    /** Job 4: an image sent to the app reaches Home, which forwards it to the share screen; a tool opens with it. */
    @Test fun sharedImageOpensChosenTool() {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        val uri = HomeAreaKit.insertMediaStoreImage(app)
        val send = Intent(Intent.ACTION_SEND).setType("image/jpeg").setPackage(app.packageName).putExtra(Intent.EXTRA_STREAM, uri)
        // Resolving through the package manager makes the intent explicit and proves the
        // manifest's filter routes it to HomeActivity.
        send.component = app.packageManager.resolveActivity(send, 0)!!.activityInfo.let { android.content.ComponentName(it.packageName, it.name) }
        assertEquals(HomeActivity::class.java.name, send.component!!.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, send).setup().get()
        val forward = HomeAreaKit.nextStarted(home)!!
        assertEquals(ShareImageToIxveLioActivity::class.java.name, forward.component!!.className)
        val share = Robolectric.buildActivity(ShareImageToIxveLioActivity::class.java, forward).setup().get()
        // Waits until the preview has a drawable and a non-zero size.
        assertTrue(HomeAreaKit.idleUntil { share.binding.imgResult.run { width > 0 && height > 0 && drawable != null } })
        val tools: RecyclerView = share.binding.rvServices
        // Measures and lays the list out by hand so its view holders exist before one is clicked.
        tools.measure(1080, 1920); tools.layout(0, 0, 1080, 1920)
        val adapter = tools.adapter as EpoxyControllerAdapter
        // Looks the tool up by its item id instead of relying on a fixed position.
        val sky = (0 until adapter.itemCount).first { (adapter.getModelAtPosition(it) as ServiceItemModel).item.id == "sky_wizard" }
        // A second layout after scrolling binds the holder at that position.
        tools.scrollToPosition(sky); tools.layout(0, 0, 1080, 1920)
        tools.findViewHolderForAdapterPosition(sky)!!.itemView.performClick()
        var next: Intent? = null
        // next is assigned inside the predicate, so the intent that ends the wait is kept.
        assertTrue(HomeAreaKit.idleUntil { next = HomeAreaKit.nextStarted(share); next != null })
        assertEquals(SkyWizardActivity::class.java.name, next!!.component!!.className)
        // The temp input file decodes 96 pixels wide.
        assertEquals(96, BitmapFactory.decodeFile(GlobalContext.get().get<BitmapHandler>().tempInputFile().path).width)
    }
}
