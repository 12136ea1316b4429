/*
 * Runs ProfilePhotoActivity's passport flow against ImageApiServer. An image is written to
 * BitmapHandler's temp input file, and the screen processes it through the server. The test then
 * picks a size and saves through the tier sheet's free choice, which writes one image to
 * MediaStore. It ends on the saved-image dialog, whose new-image button must open the picker with
 * the passport_maker feature. The server is started inside the test and stopped with Koin in
 * tearDown.
 */
package ixvelio.app.remove

import android.content.Intent
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import app.dialogs.SaveImageDialogFragment
import app.dialogs.TierSelectionSheet
import app.remove.repository.BitmapHandler
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.server.ImageApiServer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ProfilePhotoJobTest {
    @After fun tearDown() { stopKoin(); ImageApiServer.stop() }

    /** Job 12: the passport image from the server, colour and size chosen, save -> the gallery. */
    @Test fun passportPhotoFromServerSaved() {
        ImageApiServer.start()
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        // The screen reads its input from this temp file, so the file has to exist before the
        // activity is built.
        HomeAreaKit.writeImage(GlobalContext.get().get<BitmapHandler>().tempInputFile())
        val screen = Robolectric.buildActivity(ProfilePhotoActivity::class.java, Intent(app, ProfilePhotoActivity::class.java).putExtra("ARG_IS_SAMPLE_IMAGE", false)).setup().get()
        val vm = screen.viewModel
        assertTrue(HomeAreaKit.idleUntil { vm.processedBitmapFlow.value != null })
        // The processed bitmap can arrive before the loading dialog is removed, and the size
        // clicks below would land behind that dialog.
        assertTrue("loading dialog still up", HomeAreaKit.idleUntil { screen.supportFragmentManager.findFragmentByTag("LoadingDialogFragment") == null })
        val sizes = screen.binding.rvSize
        // The size list needs a manual layout pass for its first view holder to exist.
        sizes.measure(1080, 300); sizes.layout(0, 0, 1080, 300)
        sizes.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // the first colour is preselected; pick a size
        assertNotNull(screen.buildResult())
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // past the single-click guard (600 ms since boot)
        screen.binding.btnSave.performClick()
        // A condition that never holds spends the whole budget of 10, giving the tier sheet time
        // to appear.
        HomeAreaKit.idleUntil(10) { false }
        (screen.supportFragmentManager.findFragmentByTag("DownloadEnhanceImageFragment") as? TierSelectionSheet)
            ?.requireView()?.findViewById<android.view.View>(R.id.vFree)?.performClick()
        assertTrue(HomeAreaKit.idleUntil { vm.saveGalleryState.value.saveImageResult != null })
        // MediaStore starts empty in each test, so a count of 1 means exactly the saved image.
        app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { assertEquals(1, it.count) }
        // the saved-image dialog's new-image button opens the picker for this tool again
        HomeAreaKit.awaitUntil { screen.supportFragmentManager.fragments.any { it is SaveImageDialogFragment } }
        screen.supportFragmentManager.fragments.filterIsInstance<SaveImageDialogFragment>().single().getBinding().vNew.performClick()
        assertEquals("passport_maker", shadowOf(screen).nextStartedActivity.getStringExtra("FEATURE"))
    }
}
