/*
 * Runs the photo editor on a 64x48 blue image through text, undo and redo, a filter, a save and a
 * crop in one test. Each step builds on the state the previous one left behind. GraphicsMode
 * NATIVE makes Robolectric draw bitmaps for real, so the edited bitmap's size can be checked.
 * Tools are reached by clicking bottom-navigation items by adapter position (4 text, 0 filter, 1
 * crop), so reordering the tools means updating these positions.
 */
package ixvelio.app.remove

import android.app.ActivityManager
import android.content.Intent
import android.content.pm.ConfigurationInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.provider.MediaStore
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.dialogs.SaveImageDialogFragment
import app.dialogs.TierSelectionSheet
import app.remove.repository.BitmapHandler
import com.canhub.cropper.CropImageView
import filters.ContrastFilter
import ixvelio.app.remove.screen.photoeditor.EditorActivity
import ixvelio.app.remove.screen.photoeditor.crop.CropItemView
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool
import ixvelio.app.remove.screen.photoeditor.text.pager.TextItemPageFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.ImageApiServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorJobTest {
    @After fun tearDown() { stopKoin(); ImageApiServer.stop() }

    /** Text from the text menu, undo, redo; a filter, then save (free tier) -> MediaStore and the saved-image dialog; crop. */
    @Test fun addTextUndoRedoAndSave() {
        ImageApiServer.start()
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        // GPUImageView asks for OpenGL ES 2, as a phone reports it (its pixels aren't computed here)
        shadowOf(app.getSystemService(ActivityManager::class.java))
            .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        val image = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        // The JPEG goes to the temp input file handed out by Koin's BitmapHandler, so the test and
        // the editor use the same instance and path.
        GlobalContext.get().get<BitmapHandler>().tempInputFile().outputStream()
            .use { image.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        // as ImagePickerActivity.finishWithEditor opens it, on the picked image's processing file
        val intent = Intent(app, EditorActivity::class.java).putExtra("ARG_IS_SAMPLE_IMAGE", false)
        val activity = Robolectric.buildActivity(EditorActivity::class.java, intent).setup().get()
        val vm = activity.viewModel
        val fragments = activity.supportFragmentManager
        val graphics = activity.photoEditorView.graphicView
        // Waits until the editor has loaded the image into currentBitmap before any tool is used.
        HomeAreaKit.idleUntil(200) { vm.currentBitmap != null }

        activity.binding.mainBottomNavigation.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        // ViewPager2's FragmentStateAdapter tags its pages "f" plus the item id, so f1 is the page
        // with id 1. The wait ends once that page's view exists.
        HomeAreaKit.idleUntil(200) { fragments.findFragmentByTag("f1")?.view != null }
        assertEquals(EditorTool.TEXT, vm.getCurrentTool())
        val page = fragments.findFragmentByTag("f1") as TextItemPageFragment
        page.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        HomeAreaKit.idleUntil(200) { graphics.hasGraphics() }
        // Adding a graphic also enables undo.
        assertTrue(graphics.hasGraphics() && activity.binding.btnUndo.isEnabled)

        activity.binding.btnUndo.performClick()
        HomeAreaKit.idleUntil(200) { !graphics.hasGraphics() }
        assertFalse(graphics.hasGraphics())
        // Undo moved the text onto the redo side, so redo is now enabled and brings the text back.
        assertTrue(activity.binding.btnRedo.isEnabled)
        activity.binding.btnRedo.performClick()
        HomeAreaKit.idleUntil(200) { graphics.hasGraphics() }
        assertTrue(graphics.hasGraphics())

        // filter tool: Contrast shows the intensity slider, and 20 sets contrast 0.4 + 0.2 * 1.2
        activity.binding.mainBottomNavigation.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val filterList = activity.toolMenu.menuFilter.binding.recyclerView
        // The filter list binds its holders lazily. Position 4, Contrast, is clicked once its
        // holder exists.
        HomeAreaKit.idleUntil(200) { filterList.findViewHolderForAdapterPosition(4) != null }
        filterList.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        HomeAreaKit.idleUntil(200) { activity.binding.sliderFilter.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.binding.sliderFilter.visibility)
        activity.binding.sliderFilter.value = 20f
        // With the slider's 20 read as 0.2, 0.4 + 0.2 x 1.2 = 0.64. The 1e-4 tolerance absorbs
        // float rounding.
        assertEquals(0.64f, (activity.toolMenu.menuFilter.filter!!.filter as ContrastFilter).contrast, 1e-4f)

        // saved with the filter on: not pro, save opens the tier sheet, whose free choice saves
        activity.binding.toolbar.tvSave.performClick()
        // The user is not pro, so save first shows TierSelectionSheet. Its vFree choice saves with
        // the filter applied.
        HomeAreaKit.idleUntil(200) { fragments.fragments.any { it is TierSelectionSheet } }
        val sheet = fragments.fragments.filterIsInstance<TierSelectionSheet>().single()
        sheet.requireView().findViewById<View>(R.id.vFree).performClick()
        HomeAreaKit.idleUntil(200) { fragments.fragments.any { it is SaveImageDialogFragment } }
        assertTrue(fragments.fragments.any { it is SaveImageDialogFragment })
        // The view model's save result holds the uri inserted into MediaStore, and querying that
        // uri must return exactly one row.
        val saved = vm.saveGalleryState.value.saveImageResult!!.uri
        app.contentResolver.query(saved!!, null, null, null, null)!!.use { assertEquals(1, it.count) }
        assertTrue(saved.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()))

        // crop: the cropper loads the photo itself; rotate, then 2:3, applied to a 48x64 photo cut to 2:3
        activity.binding.mainBottomNavigation.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val cropView = activity.photoEditorView.findViewById<CropImageView>(R.id.crop_image_view)
        // wholeImageRect stays null until CropImageView has loaded the photo by itself.
        HomeAreaKit.awaitUntil { cropView.wholeImageRect != null }
        val cropMenu = activity.toolMenu.menuCrop
        // Option 0 rotates, then option 5 sets 2:3, in that order. Each is scrolled into view
        // first because the RecyclerView binds only positions near the screen.
        for (option in listOf(0, 5)) {
            cropMenu.scrollToPosition(option)
            HomeAreaKit.awaitUntil { cropMenu.findViewHolderForAdapterPosition(option) != null }
            (cropMenu.findViewHolderForAdapterPosition(option)!!.itemView as CropItemView).binding.container.performClick()
        }
        activity.binding.cropNavigation.binding.tvCropApply.performClick()
        // Rotating 64x48 gives 48x64, and a 2:3 cut that keeps height 64 gives a width near 64 x
        // 2/3 ≈ 42.7. The range 40..44 allows for rounding of the crop window.
        HomeAreaKit.awaitUntil { vm.getCurrentTool() != EditorTool.CROP && vm.currentBitmap!!.height == 64 }
        assertTrue(vm.currentBitmap!!.width in 40..44)
    }
}
