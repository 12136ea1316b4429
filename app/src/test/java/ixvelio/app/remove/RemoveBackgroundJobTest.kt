package ixvelio.app.remove

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import app.dialogs.SaveImageDialogFragment
import app.dialogs.TierSelectionSheet
import ixvelio.app.remove.screen.removebg.RemoveBackgroundActivity
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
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
import stubs.server.ImageApiServer

/** Job 7: the server's mask, an erase stroke, save to the gallery. */
@RunWith(RobolectricTestRunner::class)
class RemoveBackgroundJobTest {
    @After fun tearDown() { stopKoin(); ImageApiServer.stop() }

    @Test fun maskEraseAndSave() {
        ImageApiServer.start()
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        onlineWithPickedImage(app)
        // As ImagePickerActivity.finishWithRemoveBackground opens the screen.
        val intent = Intent(app, RemoveBackgroundActivity::class.java).putExtra("ARG_IS_SAMPLE_IMAGE", false)
        val activity = Robolectric.buildActivity(RemoveBackgroundActivity::class.java, intent).setup().get()
        fun editor() = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<RemoveBackgroundMainEditorFragment>().firstOrNull()
        idleUntil { editor()?.viewModel?.state2?.value?.maskBitmap != null }
        val editor = editor()!!
        assertNotNull(editor.viewModel.state2.value.maskBitmap)

        val view = editor.binding.editorView
        val (x, y) = view.width / 2f to view.height / 2f
        val t = SystemClock.uptimeMillis()
        for ((action, dx) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 10f, MotionEvent.ACTION_UP to 10f))
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x + dx, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(editor.binding.undo.isEnabled)

        editor.binding.saveButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (editor.childFragmentManager.fragments.single() as TierSelectionSheet).binding.vFree.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is SaveImageDialogFragment } }
        assertTrue(activity.supportFragmentManager.fragments.any { it is SaveImageDialogFragment })
        val saved = editor.viewModel.state2.value.saveImageResult!!
        app.contentResolver.query(saved.uri!!, null, null, null, null)!!.use { assertEquals(1, it.count) }
    }
}
