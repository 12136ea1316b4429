/*
 * Runs the sky tool against ImageApiServer. The test writes an input image to BitmapHandler's temp
 * file, opens SkyWizardActivity, and waits on state4 for the server's mask and sky catalogue. It
 * then picks the first sky, saves it to the gallery (through the tier sheet when one appears) and
 * checks the saved-image counter. Finally it reverts through the confirm dialog.
 */
package ixvelio.app.remove

import android.content.Intent
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.dialogs.ConfirmDialog
import app.remove.repository.BitmapHandler
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity
import ixvelio.app.remove.screen.skywizard.SkyWizardViewModel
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
import stubs.server.ImageApiServer

@RunWith(RobolectricTestRunner::class)
class SkyJobTest {
    @After fun tearDown() { stopKoin(); ImageApiServer.stop() }

    /** Job 8: sky mask and catalogue from the server, pick a sky, save -> the image in the gallery. */
    @Test fun skyMaskCatalogueAndSave() {
        ImageApiServer.start()
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        // The activity is opened with ARG_IS_SAMPLE_IMAGE false, so it reads the temp input file,
        // which must be written first.
        HomeAreaKit.writeImage(GlobalContext.get().get<BitmapHandler>().tempInputFile())
        val sky = Robolectric.buildActivity(SkyWizardActivity::class.java, Intent(app, SkyWizardActivity::class.java).putExtra("ARG_IS_SAMPLE_IMAGE", false)).setup().get()
        val state = sky.viewModel.state4
        // Loading is finished only when the mask and a non-empty catalogue are both present and
        // progressLoading is null.
        assertTrue(HomeAreaKit.idleUntil { state.value.maskBitmap != null && !state.value.backgrounds.isNullOrEmpty() && state.value.progressLoading == null })
        assertEquals(96, state.value.maskBitmap!!.width)
        val list: RecyclerView = sky.binding.rvBackground
        // Lays out a 1080x400 list so the first view holder exists.
        list.measure(1080, 400); list.layout(0, 0, 1080, 400)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Picking a sky sets imageKey, and save is enabled only after that.
        assertTrue(HomeAreaKit.idleUntil { !state.value.imageKey.isNullOrEmpty() && sky.binding.save.isEnabled })
        sky.binding.save.performClick()
        // Idles twenty rounds so the tier sheet, if one is shown, is attached; when it is absent
        // the save proceeds without it.
        HomeAreaKit.idleUntil(20) { false }
        (sky.supportFragmentManager.findFragmentByTag("DownloadEnhanceImageFragment") as? app.dialogs.TierSelectionSheet)?.let { sheet ->
            sheet.requireView().findViewById<android.view.View>(ixvelio.app.remove.R.id.vFree).performClick()
        }
        assertTrue(HomeAreaKit.idleUntil { state.value.saveImageResult != null })
        app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { assertEquals(1, it.count) }
        // After one save the counter reads 1; the default of 0 covers the case where it was never
        // written.
        assertEquals(1, app.getSharedPreferences("snap_edit", 0).getInt("SAVED_SKY_WIZARD_IMAGE_COUNT", 0))
        // Revert (toolbar): asks first, then the chosen sky is gone and save is off again.
        sky.binding.revert.performClick()
        HomeAreaKit.awaitUntil { sky.supportFragmentManager.fragments.any { it is ConfirmDialog } }
        sky.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().single().binding.vConfirm.performClick()
        // Confirming revert clears the chosen sky, disables save and empties the undo history.
        HomeAreaKit.awaitUntil { state.value.imageKey.isNullOrEmpty() && !sky.binding.save.isEnabled && sky.viewModel.undoHistory.isEmpty() }
    }
}
