/*
 * Drives the remove-object editor end to end with native graphics: a local image server is
 * started, the device is made to look online and a test image is written where the editor reads
 * it, then the editor activity is built and its views are clicked or touched. Each step waits on
 * the main looper before asserting on the view model's bitmap flow, its undo/redo controller and
 * the visible views. The waits either idle the looper or poll a condition with
 * HomeAreaKit.idleUntil. tearDown stops Koin and the server, so each test starts both afresh.
 */
package ixvelio.app.remove

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import app.dialogs.ConfirmDialog
import app.dialogs.DownloadQualitySheet
import app.remove.repository.BitmapHandler
import ixvelio.app.remove.screen.editor.RemoveObjectActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.ImageApiServer
import java.io.File

/** Job 6: AI scan, remove the picked object on the server, save to the gallery. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemoveObjectJobTest {
    @After fun tearDown() { stopKoin(); ImageApiServer.stop() }

    @Test fun scanRemoveAndSave() {
        ImageApiServer.start()
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        // Must run after the application exists, since it reads BitmapHandler from the running
        // Koin graph, and before the activity is built, so the image files are in place when the
        // editor starts.
        onlineWithPickedImage(app)
        // As ImagePickerActivity.finishWithRemoveObject opens the editor for the one-touch tool.
        val intent = Intent(app, RemoveObjectActivity::class.java).putExtra("ARG_IS_SAMPLE_IMAGE", false)
            .putExtra("EXTRA_SHOULD_OPEN_ONE_TOUCH", true)
        val activity = Robolectric.buildActivity(RemoveObjectActivity::class.java, intent).setup().get()
        val vm = activity.viewModel
        // Waits until the scan reports at least one object; the !! on the next line relies on
        // this.
        HomeAreaKit.idleUntil(300) { vm.suggestionState.value.detectedObjects?.isNotEmpty() == true }
        val objects = vm.suggestionState.value.detectedObjects!!
        assertTrue(objects.isNotEmpty())

        val before = vm.bitmapFlow.value
        // Calls the detect view's selection callback directly with the first object's mask id,
        // then idles so the selection is applied before Remove is clicked.
        activity.binding.vObjectDetect.onObjectSelect!!.invoke(objects.first().requiredMaskId, true)
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.vRemove.performClick()
        HomeAreaKit.idleUntil(300) { vm.bitmapFlow.value !== before }
        // A new bitmap instance alone is not enough: sameAs confirms the pixels changed too.
        assertTrue(!before!!.sameAs(vm.bitmapFlow.value))
        assertTrue(vm.undoRedoController.canUndo() && activity.binding.tvSave.isEnabled)

        activity.binding.tvSave.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is found by its fragment tag; the cast fails if another fragment holds that
        // tag.
        val sheet = activity.supportFragmentManager.findFragmentByTag("DownloadImageSelectionFragment") as DownloadQualitySheet
        sheet.binding.vHighQuality.performClick()
        HomeAreaKit.idleUntil(300) { activity.supportFragmentManager.fragments.any { it is app.dialogs.SaveImageDialogFragment } }
        assertTrue(activity.supportFragmentManager.fragments.any { it is app.dialogs.SaveImageDialogFragment })
        // Reads the saved item's MIME type back through the content resolver, so the save must
        // have gone into MediaStore as a JPEG; use closes the cursor.
        app.contentResolver.query(vm.savedImage!!.uri!!, arrayOf(MediaStore.Images.Media.MIME_TYPE), null, null, null)!!.use { it.moveToFirst(); assertEquals("image/jpeg", it.getString(0)) }
    }

    /** Brush and lasso strokes, remove, Magic Fill on the server, undo/redo, hold to compare, revert. */
    @Test fun magicFillUndoRedo() {
        ImageApiServer.start()
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        onlineWithPickedImage(app, 480, 320) // wider than the 320px screen
        val intent = Intent(app, RemoveObjectActivity::class.java).putExtra("ARG_IS_SAMPLE_IMAGE", false)
        val activity = Robolectric.buildActivity(RemoveObjectActivity::class.java, intent).setup().get()
        val vm = activity.viewModel
        HomeAreaKit.idleUntil(300) { vm.bitmapFlow.value != null }
        val original = vm.bitmapFlow.value!!
        val b = activity.binding
        val pad = b.vSnapPad
        // Sends one gesture across the pad at mid-height: the first point is ACTION_DOWN, the last
        // ACTION_UP and the rest ACTION_MOVE, with odd indexes 15px lower. For four points the
        // events are DOWN at y, MOVE at y+15, MOVE at y and UP at y+15, with event times t to t+3.
        fun stroke(vararg xs: Float): Bitmap {
            val t = SystemClock.uptimeMillis()
            val y = pad.height / 2f
            xs.forEachIndexed { i, x ->
                val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; xs.lastIndex -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
                pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, x, y + 15f * (i % 2), 0))
            }
            shadowOf(Looper.getMainLooper()).idle()
            // The frame the device draws: the strokes go into the drawing view's mask there.
            return pad.binding.vIxveLio.run { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) } }
        }
        val cx = pad.width / 2f
        // That one frame already shows the new stroke.
        val frame = stroke(cx - 60, cx - 20, cx + 20, cx + 60)
        // The new bitmap starts fully transparent, so any non-zero pixel means the stroke was
        // drawn into the frame.
        assertTrue(IntArray(frame.width * frame.height).also { frame.getPixels(it, 0, frame.width, 0, 0, frame.width, frame.height) }.any { it != 0 })
        // Switching to the second tab changes the tool before the next stroke, and the two strokes
        // leave two entries on the drawing view's undo stack.
        b.vEditor.binding.tabLayout.getTabAt(1)!!.select()
        stroke(cx - 50, cx, cx + 50, cx + 50)
        assertEquals(2, pad.binding.vIxveLio.undoStack.size)
        assertEquals(View.VISIBLE, b.vRemove.visibility)

        b.vRemove.performClick()
        HomeAreaKit.idleUntil(300) { vm.undoRedoController.canUndo() }
        val erased = vm.bitmapFlow.value
        assertTrue(!original.sameAs(erased))
        // Polls for the Magic Fill button instead of assuming it is visible as soon as the erased
        // bitmap lands.
        HomeAreaKit.idleUntil(300) { b.magicFillButton.visibility == View.VISIBLE }
        b.magicFillButton.performClick()
        HomeAreaKit.idleUntil(300) { vm.bitmapFlow.value !== erased }
        val filled = vm.bitmapFlow.value
        assertNotSame(erased, filled)
        assertTrue(vm.undoRedoController.currentState()!!.isInpaintSdState)

        b.btnUndo.performClick()
        HomeAreaKit.idleUntil(300) { vm.bitmapFlow.value !== filled }
        // After undo, redo is enabled and the current state is the erased one, not the Magic Fill
        // result.
        assertTrue(b.btnRedo.isEnabled && !vm.undoRedoController.currentState()!!.isInpaintSdState)
        val undone = vm.bitmapFlow.value!!
        assertEquals(480, undone.width) // reloaded at the image's own size
        b.btnRedo.performClick()
        HomeAreaKit.idleUntil(300) { vm.bitmapFlow.value !== undone }
        assertTrue(vm.undoRedoController.currentState()!!.isInpaintSdState)

        val t = SystemClock.uptimeMillis()
        // Pressing the preview button shows the compare view, and releasing it hides the view
        // again.
        b.btnPreview.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals(View.VISIBLE, pad.binding.compareView.visibility)
        b.btnPreview.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1f, 1f, 0))
        assertEquals(View.GONE, pad.binding.compareView.visibility)

        b.imgReload.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless exactly one ConfirmDialog is showing. After confirming, Save being
        // disabled and nothing left to undo mean the edits were reverted.
        activity.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().single().binding.vConfirm.performClick()
        HomeAreaKit.idleUntil(300) { !b.tvSave.isEnabled }
        assertTrue(!vm.undoRedoController.canUndo() && !b.tvSave.isEnabled)
    }
}

/** The host's part: a network with internet, and the picked image where the picker leaves it. */
fun onlineWithPickedImage(app: IxveLioApplication, width: Int = 64, height: Int = 48) {
    val cm = app.getSystemService(ConnectivityManager::class.java)
    // Gives the active network the internet capability, so code that asks ConnectivityManager for
    // its capabilities finds internet.
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
        .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    val image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
    // Draws a 21x21 red block at x 20..40 and y 10..30 on blue. Any size passed in must be at
    // least 41x31, or setPixel throws.
    for (y in 10..30) for (x in 20..40) image.setPixel(x, y, Color.RED)
    val handler = GlobalContext.get().get<BitmapHandler>()
    // The same JPEG is written to both the temp input path and the temp output path, so both hold
    // the image before the editor starts.
    for (file in listOf(handler.tempInputFile(), File(handler.tempOutputPath())))
        file.outputStream().use { image.compress(Bitmap.CompressFormat.JPEG, 95, it) }
}
