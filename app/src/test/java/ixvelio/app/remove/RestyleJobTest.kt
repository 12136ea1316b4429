package ixvelio.app.remove

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.restyle.RestyleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.server.ImageApiServer
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RestyleJobTest {
    @After fun tearDown() { stopKoin(); ImageApiServer.stop() }

    private fun idleUntil(done: () -> Boolean) {
        repeat(300) { if (done()) return; Thread.sleep(20); ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        assertTrue("timed out", done())
    }

    @Test fun pickedPhotoRestyledByServerAndSaved() {
        repeat(120) { try { return@repeat ImageApiServer.start() } catch (e: java.net.BindException) { Thread.sleep(500) } }
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        val photo = File(app.cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // the picker, opened for restyle, sizes the picked photo and opens the restyle screen
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, ImagePickerActivity.createIntent(app, "restyle")).setup().get()
        picker.onImageSelected(false, Uri.fromFile(photo))
        idleUntil { shadowOf(picker).peekNextStartedActivity()?.component?.className == RestyleActivity::class.java.name }

        val screen = Robolectric.buildActivity(RestyleActivity::class.java, shadowOf(picker).nextStartedActivity).setup().get()
        val viewModel = screen.viewModel
        idleUntil { viewModel.state3.value.availableStyles.isNotEmpty() }
        viewModel.process(viewModel.state3.value.availableStyles[0].styleId!!)
        idleUntil { viewModel.state3.value.restyledImagePath.isNotEmpty() }
        assertTrue(File(viewModel.state3.value.restyledImagePath).length() > 0)

        // save (not pro: through the rewarded ad) puts the restyled image in the gallery
        screen.binding!!.tvSave.performClick()
        idleUntil { viewModel.state3.value.saved }
        app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null).use { assertEquals(1, it!!.count) }
    }
}
