/*
 * Runs the enhance screen on HomeAreaKit's 96x64 sky, ground and person image. It follows the
 * result through upscaling, the unsaved-back prompt, the option-2 result, saving and face
 * selection. Each step waits on the view model's flows, and later checks compare against the paths
 * earlier steps left in resultImagePathFlow. isSkin tells the person's colour from sky and ground
 * by red exceeding blue by more than 40.
 */
package ixvelio.app.remove

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import app.dialogs.ConfirmDialog
import app.dialogs.TierSelectionSheet
import app.enhance.coroutines.EnhanceImageViewModel
import app.remove.repository.BitmapHandler
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.ImageApiServer

@RunWith(RobolectricTestRunner::class)
class EnhanceJobTest {
    @After fun tearDown() { stopKoin(); ImageApiServer.stop() }

    /** Job 9: the server upscales 2x for a free user; save (tier sheet, free path) -> the gallery; the face found is picked. */
    @Test fun enhanceTwiceAndSave() {
        ImageApiServer.start()
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        // The input goes to the temp file from Koin's BitmapHandler, which the screen reads when
        // ARG_IS_SAMPLE_IMAGE is false.
        HomeAreaKit.writeImage(GlobalContext.get().get<BitmapHandler>().tempInputFile())
        val screen = Robolectric.buildActivity(EnhanceImageActivity::class.java, Intent(app, EnhanceImageActivity::class.java).putExtra("ARG_IS_SAMPLE_IMAGE", false)).setup().get()
        val vm = screen.viewModel
        // Both conditions must hold, a result path and loading finished, so the width is read from
        // a completed file.
        assertTrue(HomeAreaKit.idleUntil(200) { vm.resultImagePathFlow.value != null && !vm.loadingStateFlow.value })
        // 2x on the server, doubled again by the app for an image under upscaleMaxImageSize
        assertEquals(96 * 2 * 2, BitmapFactory.decodeFile(vm.resultImagePathFlow.value).width)
        // unsaved: the back arrow asks first instead of closing the screen
        screen.binding.imgBack.performClick()
        // A condition that never holds simply idles 10 steps, giving the dialog time to appear
        // after the click.
        HomeAreaKit.idleUntil(10) { false }
        assertTrue(!screen.isFinishing && screen.supportFragmentManager.fragments.any { it is ConfirmDialog })
        // the face's thumbnail is cut from the face (skin), not the sky beside it
        val thumb = vm.additionalFacesFlow.value.faces[0].thumbnail
        // The thumbnail's centre pixel must be skin: 224,172,140 has red above blue by 84, while
        // sky at 90,150,230 fails.
        assertTrue(isSkin(thumb.getPixel(thumb.width / 2, thumb.height / 2)))
        // option 2 pastes that model's faces onto the enhanced image, which keeps its size
        val enhanced = vm.resultImagePathFlow.value
        screen.binding.tvResult2.performClick()
        // The new path must differ from the enhanced one, which proves a new file was written.
        assertTrue(HomeAreaKit.idleUntil(100) { vm.resultImagePathFlow.value != enhanced && !vm.loadingStateFlow.value })
        assertEquals(96 * 2 * 2, BitmapFactory.decodeFile(vm.resultImagePathFlow.value).width)
        screen.binding.tvSave.performClick()
        HomeAreaKit.idleUntil(10) { false }
        // This screen's sheet is tagged DownloadEnhanceImageFragment, and the cast fails if the
        // tag leads elsewhere.
        val sheet = screen.supportFragmentManager.findFragmentByTag("DownloadEnhanceImageFragment") as TierSelectionSheet
        sheet.requireView().findViewById<android.view.View>(R.id.vFree).performClick()
        assertTrue(HomeAreaKit.idleUntil { vm.imageSaved })
        // One MediaStore row, because the save is this test's only insert.
        app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { assertEquals(1, it.count) }
        // the server found the person's face: the strip shows it after the whole image, and a tap picks it
        HomeAreaKit.awaitUntil { screen.binding.rvFace.findViewHolderForAdapterPosition(1) != null }
        screen.binding.rvFace.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(EnhanceImageViewModel.EnhanceState.FaceSelected(0), vm.editorState)
        // The result path changes to a file whose name contains enhance_face_after once the face
        // version is ready.
        HomeAreaKit.awaitUntil { vm.resultImagePathFlow.value!!.contains("enhance_face_after") }
        val after = BitmapFactory.decodeFile(vm.resultImagePathFlow.value)
        assertTrue(isSkin(after.getPixel(after.width / 2, after.height / 2)))
    }

    /**
     * The threshold of 40 passes skin (224 against 140) and fails sky (90 against 230) and ground
     * (60 against 60).
     */
    private fun isSkin(pixel: Int) = Color.red(pixel) > Color.blue(pixel) + 40
}
