/*
 * Drives ImagePickerActivity under Robolectric through four paths: a MediaStore image picked into
 * a tool, an unreadable image picked for enhance, a refused storage permission, and a camera
 * capture returned to the caller. Each test builds the picker from IntentBuilder with a feature
 * string. It then polls HomeAreaKit.idleUntil until the gallery loads, measures and lays out the
 * RecyclerView by hand, and clicks adapter positions. Position 0 is the camera tile, so the first
 * image or the empty text sits at position 1. Koin is stopped after each test, and Dexter and
 * FileProvider statics are cleared before it, because all tests share one JVM.
 */
package ixvelio.app.remove

import android.app.Activity
import android.content.ComponentName
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.dialogs.CommonDialogFragment
import app.dialogs.EnhanceModeBottomSheet
import app.dialogs.PermissionDialogFragment
import app.remove.repository.BitmapHandler
import androidx.core.content.FileProvider
import com.karumi.dexter.Dexter
import com.karumi.dexter.DexterActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PickerJobTest {
    @After fun tearDown() { stopKoin() }

    /** Library state that outlives a test in the JVM: Dexter's pending request, FileProvider's roots (each test has its own folders). */
    @Before fun resetLibraryStatics() {
        // Nulling Dexter's static instance by reflection drops any request left pending by an
        // earlier test, so this test's picker starts its own.
        Dexter::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    /** Job 5: the picker lists MediaStore's image; a tap makes the resized temp file and opens the tool. */
    @Test fun pickedImageOpensTheToolWithTempFile() {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        // Without this grant the picker goes to Dexter's permission request instead, which is what
        // refusedPermissionOffersSettings relies on.
        HomeAreaKit.grantStorage(app)
        val uri = HomeAreaKit.insertMediaStoreImage(app)
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, ImagePickerActivity.IntentBuilder.createIntent(app, "sky_wizard")).setup().get()
        // The gallery query finishes off the main thread, so the test waits for the controller to
        // count the one image before it lays out the grid.
        assertTrue(HomeAreaKit.idleUntil { picker.imagePickerController.imageCount == 1 })
        val grid: RecyclerView = picker.binding!!.rvGallery
        // View holders exist only after a measure and layout pass, and
        // findViewHolderForAdapterPosition returns null until then.
        grid.measure(1080, 1920); grid.layout(0, 0, 1080, 1920)
        assertEquals(2, grid.adapter!!.itemCount) // camera tile + the image
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        var next: android.content.Intent? = null
        // The tool starts only after the tap's background work, so each poll stores the latest
        // started intent in next and stops once one appears.
        assertTrue(HomeAreaKit.idleUntil { next = HomeAreaKit.nextStarted(picker); next != null })
        assertEquals(SkyWizardActivity::class.java.name, next!!.component!!.className)
        assertEquals(uri, picker.viewModel.imageUri)
        val temp = GlobalContext.get().get<BitmapHandler>().tempInputFile()
        // The temp input file comes from the same Koin BitmapHandler the picker wrote to, and it
        // is expected to be decoded at 96 pixels wide.
        assertEquals(96, BitmapFactory.decodeFile(temp.path).width)
    }

    /** A gallery image whose file is gone, picked for enhance: the error dialog shows, nothing opens (it stayed on loading). */
    @Test fun unreadableImageForEnhanceWarns() {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        HomeAreaKit.grantStorage(app)
        // The row has a display name but no image bytes are written behind it, so the picker lists
        // it while reading its content fails.
        app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply { put(MediaStore.Images.Media.DISPLAY_NAME, "gone.jpg") })
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, ImagePickerActivity.IntentBuilder.createIntent(app, "enhance_image")).setup().get()
        assertTrue(HomeAreaKit.idleUntil { picker.imagePickerController.imageCount == 1 })
        val grid: RecyclerView = picker.binding!!.rvGallery
        grid.measure(1080, 1920); grid.layout(0, 0, 1080, 1920)
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // A condition that never holds makes idleUntil spend its whole budget of 10, which gives
        // the enhance-mode sheet time to appear.
        HomeAreaKit.idleUntil(10) { false }
        (picker.supportFragmentManager.findFragmentByTag("ENHANCE_MODE_SELECT_DIALOG_FRAGMENT") as EnhanceModeBottomSheet).getBinding().layoutFree.performClick()
        // The CommonDialogFragment is the error shown after loading the picked image fails.
        assertTrue(HomeAreaKit.idleUntil { picker.supportFragmentManager.fragments.any { it is CommonDialogFragment } })
        assertNull(HomeAreaKit.nextStarted(picker))
    }

    /** A refused storage permission (Dexter's request answered "deny") shows the go-to-settings dialog. */
    @Test fun refusedPermissionOffersSettings() {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, ImagePickerActivity.IntentBuilder.createIntent(app, "sky_wizard")).setup().get()
        // Because storage was never granted, the picker started DexterActivity, and building that
        // started intent lets the test answer the request it makes.
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val request = shadowOf(dexter).lastRequestedPermission
        // -1 is PackageManager.PERMISSION_DENIED, so every requested permission comes back
        // refused.
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { -1 })
        var dialog: PermissionDialogFragment? = null
        assertTrue(HomeAreaKit.idleUntil(20) { dialog = picker.supportFragmentManager.fragments.filterIsInstance<PermissionDialogFragment>().firstOrNull(); dialog != null })
        dialog!!.onGoSettings.invoke()
        // The refused grant still leaves the grid showing its empty text, because no gallery could
        // be read.
        assertEquals(app.getString(R.string.picker_no_images), emptyText(picker))
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(picker).nextStartedActivity.action)
    }

    /** The camera tile (shown in an empty gallery too) takes a photo; with SHOULD_SEND_RESULT its uri goes back to the caller. */
    @Test fun cameraCaptureReturnedToCaller() {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        HomeAreaKit.grantStorage(app)
        val camera = ComponentName("com.example.camera", "com.example.camera.Capture")
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        // Robolectric's package manager has no camera, so an activity answering
        // ACTION_IMAGE_CAPTURE in the default category is registered for the picker to resolve.
        shadowOf(app.packageManager).addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, ImagePickerActivity.IntentBuilder.createIntent(app, "anime").putExtra("SHOULD_SEND_RESULT", true)).setup().get()
        assertEquals(app.getString(R.string.picker_no_images), emptyText(picker)) // an empty gallery says so
        val grid: RecyclerView = picker.binding!!.rvGallery
        // In an empty gallery the camera tile is still at position 0, because emptyText has
        // already laid out the grid.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val capture = shadowOf(picker).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        // The result below carries no data, so the picker has to read the photo from its own
        // tempFile.
        HomeAreaKit.writeImage(picker.viewModel.tempFile!!) // what the camera app writes to EXTRA_OUTPUT
        shadowOf(picker).receiveResult(capture, Activity.RESULT_OK, null)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // With SHOULD_SEND_RESULT the picker finishes with a file uri of that tempFile instead of
        // opening a tool.
        assertEquals(Uri.fromFile(picker.viewModel.tempFile), shadowOf(picker).resultIntent.data)
        assertTrue(picker.isFinishing)
    }

    /** The text after the camera tile once the grid is laid out (the empty text when there is no image). */
    private fun emptyText(picker: ImagePickerActivity): String? {
        val grid: RecyclerView = picker.binding!!.rvGallery
        // Layout is redone on every poll because the items arrive after the gallery query; two
        // items means the camera tile plus either an image or the empty text.
        HomeAreaKit.idleUntil(20) { grid.measure(1080, 1920); grid.layout(0, 0, 1080, 1920); grid.adapter!!.itemCount == 2 }
        // The safe cast gives null when position 1 holds an image rather than a TextView.
        return (grid.findViewHolderForAdapterPosition(1)?.itemView as? TextView)?.text?.toString()
    }
}
