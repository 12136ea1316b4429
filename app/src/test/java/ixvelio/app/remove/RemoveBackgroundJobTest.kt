/*
 * Exercises RemoveBackgroundActivity against ImageApiServer. openWithMask writes the picked image,
 * starts the server, builds the activity and waits until the main editor step holds the server's
 * mask. The first test erases with one stroke and saves. The second crops to 1:1 and then edits
 * the background: colour, opacity, own photo, catalogue photo, blur, a two-finger transform,
 * undo/redo and save. Each editor step is a child fragment of the activity's fragments, which step
 * searches. Each check is made after idling the main looper so posted state updates have landed.
 */
package ixvelio.app.remove

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.test.core.app.ApplicationProvider
import app.dialogs.SaveImageDialogFragment
import app.dialogs.TierSelectionSheet
import app.remove.repository.BitmapHandler
import colorpicker.ColorPickerDialog
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.removebg.RemoveBackgroundActivity
import ixvelio.app.remove.screen.removebg.crop.CropImageFragment
import ixvelio.app.remove.screen.removebg.crop.RatioItemView
import ixvelio.app.remove.screen.removebg.editbackground.AddColorItemView
import ixvelio.app.remove.screen.removebg.editbackground.BackgroundSection
import ixvelio.app.remove.screen.removebg.editbackground.ColorItemView
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment
import ixvelio.app.remove.screen.removebg.editbackground.PhotoItemView
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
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
import stubs.server.ImageApiServer

/** Job 7: the server's mask, an erase stroke, save to the gallery. */
@RunWith(RobolectricTestRunner::class)
class RemoveBackgroundJobTest {
    @After fun tearDown() { stopKoin(); ImageApiServer.stop() }

    /**
     * The getter fetches the application context on every use, which stays correct across
     * Robolectric's per-test applications.
     */
    private val app get() = ApplicationProvider.getApplicationContext<IxveLioApplication>()
    private lateinit var activity: RemoveBackgroundActivity
    /**
     * Looks one level into each fragment's child manager, where the editor steps live, and returns
     * the first of type T or null.
     */
    private inline fun <reified T> step() = activity.supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<T>().firstOrNull()

    /** The screen as ImagePickerActivity.finishWithRemoveBackground opens it, with the server's mask in. */
    private fun openWithMask(): RemoveBackgroundMainEditorFragment {
        ImageApiServer.start()
        onlineWithPickedImage(app)
        val intent = Intent(app, RemoveBackgroundActivity::class.java).putExtra("ARG_IS_SAMPLE_IMAGE", false)
        activity = Robolectric.buildActivity(RemoveBackgroundActivity::class.java, intent).setup().get()
        // The mask comes from the server via coroutines, so the test polls until the editor's
        // state holds it.
        HomeAreaKit.idleUntil(300) { step<RemoveBackgroundMainEditorFragment>()?.viewModel?.state2?.value?.maskBitmap != null }
        return step<RemoveBackgroundMainEditorFragment>()!!
    }

    @Test fun maskEraseAndSave() {
        val editor = openWithMask()
        assertNotNull(editor.viewModel.state2.value.maskBitmap)

        val view = editor.binding.editorView
        val (x, y) = view.width / 2f to view.height / 2f
        val t = SystemClock.uptimeMillis()
        for ((action, dx) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 10f, MotionEvent.ACTION_UP to 10f))
            // All three events share one timestamp and run from the centre to 10 px to the right,
            // a short erase stroke.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x + dx, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
        // An enabled undo button shows the stroke was recorded as an edit.
        assertTrue(editor.binding.undo.isEnabled)

        editor.binding.saveButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (editor.childFragmentManager.fragments.single() as TierSelectionSheet).binding.vFree.performClick()
        HomeAreaKit.idleUntil(300) { activity.supportFragmentManager.fragments.any { it is SaveImageDialogFragment } }
        assertTrue(activity.supportFragmentManager.fragments.any { it is SaveImageDialogFragment })
        val saved = editor.viewModel.state2.value.saveImageResult!!
        // A query on the returned uri finding one row proves the image was inserted into
        // MediaStore.
        app.contentResolver.query(saved.uri!!, null, null, null, null)!!.use { assertEquals(1, it.count) }
    }

    /** Crop at a fixed ratio, then edit background: colour and opacity, own photo, a catalogue photo and blur, move/scale/rotate, undo/redo. */
    @Test fun cropAndEditBackground() {
        val editor = openWithMask()
        // The pre-crop bitmap is kept so the wait below can tell the cropped bitmap apart by
        // identity.
        val uncropped = editor.viewModel.state2.value.editingBitmap
        editor.binding.cropButton.performClick()
        HomeAreaKit.idleUntil(300) { step<CropImageFragment>()?.binding != null }
        val crop = step<CropImageFragment>()!!
        // the cropper loads the image itself (its OpenGL texture limit from the host's stand-in)
        HomeAreaKit.awaitUntil { crop.binding.cropImageView.wholeImageRect != null }
        (crop.binding.rvShapes.getChildAt(2) as RatioItemView).binding.container.performClick() // 1:1
        crop.binding.done.performClick()
        // The crop replaces the editor fragment's bitmap, so the test waits for a non-null bitmap
        // that is not the same object as before.
        HomeAreaKit.idleUntil(300) { step<RemoveBackgroundMainEditorFragment>()?.viewModel?.state2?.value?.editingBitmap.let { it != null && it !== uncropped } }
        val cropped = step<RemoveBackgroundMainEditorFragment>()!!
        val square = cropped.viewModel.state2.value.editingBitmap!!
        val squareMask = cropped.viewModel.state2.value.maskBitmap!!
        // The square may be off by 1 px from rounding, and the mask must have been cropped to the
        // same size.
        assertTrue(square.width < uncropped!!.width && Math.abs(square.width - square.height) <= 1 && squareMask.width == square.width && squareMask.height == square.height && cropped.binding.undo.isEnabled)

        cropped.binding.nextButton.performClick()
        // Background types load asynchronously, and more than two means the sections are filled.
        HomeAreaKit.idleUntil(300) { (step<EditBackgroundFragment>()?.viewModel?.uiState?.value?.backgroundTypes?.size ?: 0) > 2 }
        val edit = step<EditBackgroundFragment>()!!
        val vm = edit.viewModel
        val b = edit.binding
        // Only children currently laid out in rvBackground are found, so the item must be on
        // screen.
        fun items(type: Class<*>) = (0 until b.rvBackground.childCount).map { b.rvBackground.getChildAt(it) }.filter { type.isInstance(it) }
        fun slide(to: Float) {
            val t = SystemClock.uptimeMillis()
            val y = b.slider.height / 2f
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP))
                // DOWN, MOVE and UP all sit at the same fraction of the slider's width, so the
                // thumb jumps there; 0.3 should give an opacity strictly between 0 and 100.
                b.slider.dispatchTouchEvent(MotionEvent.obtain(t, t, action, b.slider.width * to, y, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
        items(ColorItemView::class.java)[3].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(vm.uiState.value.selectedItemId!!.first is BackgroundSection.ColorSection)
        slide(0.3f)
        val opacity = vm.uiState.value.opacity
        assertTrue(opacity > 0f && opacity < 100f)
        // the add-colour item opens the picker; an emptied field neither breaks its preview nor is sent
        items(AddColorItemView::class.java).first().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val picker = edit.childFragmentManager.fragments.filterIsInstance<ColorPickerDialog>().single()
        val sections = vm.uiState.value.backgroundTypes
        picker.binding!!.colorInput.setText("")
        picker.binding!!.btnOk.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After OK on an empty field the dialog must still be added and the sections unchanged, so
        // no colour was added.
        assertTrue(picker.isAdded && vm.uiState.value.backgroundTypes == sections)
        picker.dismiss()

        // A photo of one's own: the picker, asked to send the image back.
        b.tabLayout.getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        b.rvBackground.getChildAt(0).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        // The picker is opened for a result with SHOULD_SEND_RESULT, the same path
        // cameraCaptureReturnedToCaller checks.
        assertTrue(pick.intent.component!!.className == ImagePickerActivity::class.java.name && pick.intent.getBooleanExtra("SHOULD_SEND_RESULT", false))
        val own = Uri.fromFile(GlobalContext.get().get<BitmapHandler>().tempInputFile()).toString()
        // The returned uri's string becomes the second part of selectedItemId.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(own)))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(own, vm.uiState.value.selectedItemId!!.second)

        b.tabLayout.getTabAt(2)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        items(PhotoItemView::class.java).first().performClick()
        // Catalogue photos are selected by an http url, which tells them apart from the local file
        // uri.
        assertTrue(vm.uiState.value.selectedItemId!!.second.let { it != own && it.startsWith("http") })
        slide(0.8f)
        // Blur is applied asynchronously, so the test polls until it is non-zero.
        HomeAreaKit.idleUntil(300) { vm.uiState.value.blur > 0f }
        assertTrue(vm.uiState.value.blur > 0f)

        // Move with one finger, then a second finger spreads and turns (scale, rotate).
        val layer = b.editView.objectLayerView
        val (cx, cy) = layer.width / 2f to layer.height / 2f
        val t = SystemClock.uptimeMillis()
        // Two finger pointers with ids 0 and 1; touch uses the first n for an event with n points.
        val fingers = Array(2) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        // Floats come in x,y pairs, so four values give two pointers and two give one.
        fun touch(action: Int, vararg xy: Float) = layer.dispatchTouchEvent(MotionEvent.obtain(t, t, action, xy.size / 2, fingers,
            Array(xy.size / 2) { MotionEvent.PointerCoords().apply { x = xy[2 * it]; y = xy[2 * it + 1] } }, 0, 0, 1f, 1f, 0, 0, 0, 0))
        // Pointer index 1 shifted into the action bits makes POINTER_DOWN and POINTER_UP refer to
        // the second finger.
        val second = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
        touch(MotionEvent.ACTION_DOWN, cx, cy)
        touch(MotionEvent.ACTION_MOVE, cx + 30, cy)
        touch(MotionEvent.ACTION_POINTER_DOWN or second, cx + 30, cy, cx + 60, cy)
        // The second finger moves from 30 px right of the first to 60 px below it, so the span
        // doubles (scale about 2) and the angle turns 90 degrees.
        touch(MotionEvent.ACTION_MOVE, cx + 30, cy, cx + 30, cy + 60)
        touch(MotionEvent.ACTION_POINTER_UP or second, cx + 30, cy, cx + 30, cy + 60)
        touch(MotionEvent.ACTION_UP, cx + 30, cy)
        // Elvis binds tighter than !=, so a null objectInfo counts as not moved.
        HomeAreaKit.idleUntil(300) { vm.uiState.value.objectInfo?.translateX ?: 0f != 0f }
        val moved = vm.uiState.value.objectInfo
        assertTrue(moved!!.translateX != 0f && moved.scale > 1f && moved.rotation != 0f)

        b.undo.performClick()
        // Undo restores the transform state before the gesture, and redo must bring back an equal
        // objectInfo.
        HomeAreaKit.idleUntil(300) { vm.uiState.value.objectInfo != moved }
        assertTrue(vm.uiState.value.objectInfo != moved && b.redo.isEnabled)
        b.redo.performClick()
        HomeAreaKit.idleUntil(300) { vm.uiState.value.objectInfo == moved }
        assertEquals(moved, vm.uiState.value.objectInfo)

        // Save: the tier sheet's free choice writes the composite to the gallery, then the saved-image dialog.
        b.save.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (edit.childFragmentManager.fragments.single() as TierSelectionSheet).binding.vFree.performClick()
        HomeAreaKit.idleUntil(300) { activity.supportFragmentManager.fragments.any { it is SaveImageDialogFragment } }
        // The saved-image dialog is on the activity's manager, while the saved uri is read from
        // the background view model's state.
        assertTrue(activity.supportFragmentManager.fragments.any { it is SaveImageDialogFragment } &&
            app.contentResolver.query(vm.uiState.value.saveImageResult!!.uri!!, null, null, null, null)!!.use { it.count == 1 })
    }
}
