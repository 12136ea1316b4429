/*
 * Tests the restyle screen against ImageApiServer. openRestyle builds the shared starting point: a
 * red 64x48 PNG goes through the picker opened for "restyle", and the test waits until the
 * screen's view model has loaded its style catalogue. The first test restyles with the first
 * style, checks hold to compare and saves. The second turns a bad style id and then a stopped
 * server into the error dialog's two titles.
 */
package ixvelio.app.remove

import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import app.dialogs.CommonDialogFragment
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
import stubs.server.ImageApiServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RestyleJobTest {
    /**
     * Stops Koin and the server after each test, so openRestyle can start both again.
     */
    @After fun tearDown() { stopKoin(); ImageApiServer.stop() }

    /** The picker, opened for restyle, sizes a picked photo and opens the restyle screen. */
    private fun openRestyle(): RestyleActivity {
        ImageApiServer.start()
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        val photo = File(app.cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, ImagePickerActivity.createIntent(app, "restyle")).setup().get()
        picker.onImageSelected(false, Uri.fromFile(photo))
        // The picker starts RestyleActivity only after it has sized the photo, so the test polls
        // for that start.
        HomeAreaKit.awaitUntil { shadowOf(picker).peekNextStartedActivity()?.component?.className == RestyleActivity::class.java.name }
        val screen = Robolectric.buildActivity(RestyleActivity::class.java, shadowOf(picker).nextStartedActivity).setup().get()
        // The tests pick style ids from availableStyles, so the screen must have the catalogue
        // before it is returned.
        HomeAreaKit.awaitUntil { screen.viewModel.state3.value.availableStyles.isNotEmpty() }
        return screen
    }

    @Test fun pickedPhotoRestyledByServerAndSaved() {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        val screen = openRestyle()
        val viewModel = screen.viewModel
        // process sends the chosen style id to the server; restyledImagePath is an empty string,
        // not null, until a result arrives.
        viewModel.process(viewModel.state3.value.availableStyles[0].styleId!!)
        HomeAreaKit.awaitUntil { viewModel.state3.value.restyledImagePath.isNotEmpty() }
        assertTrue(File(viewModel.state3.value.restyledImagePath).length() > 0)
        // hold to compare shows the picked photo, release the result
        val t = android.os.SystemClock.uptimeMillis()
        // DOWN then UP with the same timestamp, at a point inside the button, holds compare and
        // then releases it.
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
            screen.binding!!.btnCompare.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, 1f, 1f, 0))

        // save (not pro: through the rewarded ad) puts the restyled image in the gallery
        screen.binding!!.tvSave.performClick()
        // saved turns true only after the save path, including the rewarded gate, has finished.
        HomeAreaKit.awaitUntil { viewModel.state3.value.saved }
        app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null).use { assertEquals(1, it!!.count) }
    }

    /** A failed call shows BaseActivity's error dialog: a 4xx answer as an API error, no server as a lost connection. */
    @Test fun failedCallsShowTheErrorDialog() {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        val screen = openRestyle()
        // Takes the newest error dialog's title, or null while no CommonDialogFragment is
        // attached.
        fun errorTitle() = screen.supportFragmentManager.fragments.filterIsInstance<CommonDialogFragment>().lastOrNull()?.title
        // An id the server does not know gets a 4xx answer, which shows the unknown-error title.
        screen.viewModel.process("no-such-style")
        HomeAreaKit.awaitUntil { errorTitle() == app.getString(R.string.popup_error_unknown_title) }
        // With the server stopped mid-test, the next call fails to connect and maps to the
        // no-connection title.
        ImageApiServer.stop()
        screen.viewModel.process(screen.viewModel.state3.value.availableStyles[0].styleId!!)
        HomeAreaKit.awaitUntil { errorTitle() == app.getString(R.string.popup_error_no_connection_title) }
    }
}
