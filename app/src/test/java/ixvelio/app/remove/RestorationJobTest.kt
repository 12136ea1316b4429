/*
 * Drives the restoration flow end to end under Robolectric with ImageApiServer running. A grey
 * portrait PNG is handed straight to the picker opened for "restoration", and the test follows the
 * intent the picker starts into RestorationActivity. From there it waits on the view model's
 * uiState and checks four things in order: the restored image is saved to MediaStore and shared
 * through a chooser, the video tab's download is saved to the video table, and the compare slider
 * settles its layout.
 */
package ixvelio.app.remove

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.test.core.app.ApplicationProvider
import ixvelio.app.remove.customview.BeforeAfterImageSlider
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.restore.RestorationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import restore.RestorationViewModel
import stubs.server.ImageApiServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RestorationJobTest {
    /**
     * Koin's global context and the server are both torn down, so the next test starts the
     * application and server afresh.
     */
    @After fun tearDown() { stopKoin(); ImageApiServer.stop() }

    @Test fun pickedPhotoRestoredByServerSavedAndShared() {
        ImageApiServer.start()
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        val photo = File(app.cacheDir, "photo.png")
        // The 80x110 bitmap is taller than wide; the last section relies on that portrait shape to
        // make the image show narrower than the screen.
        photo.outputStream().use { Bitmap.createBitmap(80, 110, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }.compress(Bitmap.CompressFormat.PNG, 100, it) }

        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, ImagePickerActivity.createIntent(app, "restoration")).setup().get()
        picker.onImageSelected(false, Uri.fromFile(photo))
        // peekNextStartedActivity leaves the intent queued, so the later nextStartedActivity still
        // returns it to build the screen.
        HomeAreaKit.awaitUntil { shadowOf(picker).peekNextStartedActivity()?.component?.className == RestorationActivity::class.java.name }

        // the screen's view model restores the photo on the server as soon as it is made
        val screen = Robolectric.buildActivity(RestorationActivity::class.java, shadowOf(picker).nextStartedActivity).setup().get()
        val viewModel = screen.viewModel as RestorationViewModel
        // outputPath stays null until the server's restored image has been written locally.
        HomeAreaKit.awaitUntil { viewModel.uiState.value.outputPath != null }
        assertTrue(File(viewModel.uiState.value.outputPath!!).length() > 0)

        screen.findViewById<View>(R.id.btnSave).performClick()
        // Waiting for exactly one row shows the save inserted the image once, not twice.
        HomeAreaKit.awaitUntil { app.contentResolver.query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { it.count == 1 } }
        screen.findViewById<View>(R.id.option5).performClick()
        // Runs posted main-thread work so the chooser start is recorded before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Read from the application's shadow, which records activity starts from any context.
        val share = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertNotNull(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        // the video tab has the server make a video of the result and downloads it; save puts it in the gallery
        screen.findViewById<View>(R.id.videoEffect).performClick()
        // downloadUrl is read as a local file path here; the wait ends once the downloaded video
        // file has bytes.
        HomeAreaKit.awaitUntil { viewModel.uiState.value.downloadUrl?.let { File(it).length() > 0 } == true }
        screen.findViewById<View>(R.id.btnSave).performClick()
        HomeAreaKit.awaitUntil { app.contentResolver.query(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { it.count == 1 } }

        // back on the image tab the portrait photo shows narrower than the screen and the screen comes to rest: the layers
        // the slider sizes lie beside the seek bar, out of the zoomed content (there each width re-zoomed it, every frame)
        screen.findViewById<View>(R.id.imageOnly).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val slider = screen.findViewById<BeforeAfterImageSlider>(R.id.compareView).binding
        // Both image layers share the seek bar's parent, so they sit beside the zoomed content
        // rather than inside it.
        assertTrue(slider.flBefore.parent === slider.seekbar.parent && slider.flAfter.parent === slider.seekbar.parent)
        // idleUntil reports whether its condition came true; the seek bar must be laid out and
        // narrower than zoomLayout.
        assertTrue(HomeAreaKit.idleUntil { slider.afterImageViewId.drawable != null && slider.seekbar.width in 1 until slider.zoomLayout.width })
        var layouts = 0
        slider.zoomLayout.getChildAt(0).addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> layouts++ }
        // The condition is never true, so this just idles ten rounds while layouts are counted.
        HomeAreaKit.idleUntil(10) { false }
        // Fewer than three layouts over those rounds means the content stopped re-laying out.
        assertTrue("lays out every frame", layouts < 3)
    }
}
