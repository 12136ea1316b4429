package ixvelio.app.remove

import android.graphics.BitmapFactory
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.remove.repository.BitmapHandler
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PickerJobTest {
    @After fun tearDown() { stopKoin() }

    /** Job 5: the picker lists MediaStore's image; a tap makes the resized temp file and opens the tool. */
    @Test fun pickedImageOpensTheToolWithTempFile() {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        HomeAreaKit.grantStorage(app)
        val uri = HomeAreaKit.insertMediaStoreImage(app)
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, ImagePickerActivity.IntentBuilder.createIntent(app, "sky_wizard")).setup().get()
        assertTrue(HomeAreaKit.idleUntil { picker.imagePickerController.imageCount == 1 })
        val grid: RecyclerView = picker.binding!!.rvGallery
        grid.measure(1080, 1920); grid.layout(0, 0, 1080, 1920)
        assertEquals(2, grid.adapter!!.itemCount) // camera tile + the image
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        var next: android.content.Intent? = null
        assertTrue(HomeAreaKit.idleUntil { next = HomeAreaKit.nextStarted(picker); next != null })
        assertEquals(SkyWizardActivity::class.java.name, next!!.component!!.className)
        assertEquals(uri, picker.viewModel.imageUri)
        val temp = GlobalContext.get().get<BitmapHandler>().tempInputFile()
        assertEquals(96, BitmapFactory.decodeFile(temp.path).width)
    }
}
