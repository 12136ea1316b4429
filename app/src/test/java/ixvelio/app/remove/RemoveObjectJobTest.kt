package ixvelio.app.remove

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.ImageApiServer
import java.io.File
import java.util.concurrent.TimeUnit

/** Job 6: AI scan, remove the picked object on the server, save to the gallery. */
@RunWith(RobolectricTestRunner::class)
class RemoveObjectJobTest {
    @After fun tearDown() { stopKoin(); ImageApiServer.stop() }

    @Test fun scanRemoveAndSave() {
        ImageApiServer.start()
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        onlineWithPickedImage(app)
        // As ImagePickerActivity.finishWithRemoveObject opens the editor for the one-touch tool.
        val intent = Intent(app, RemoveObjectActivity::class.java).putExtra("ARG_IS_SAMPLE_IMAGE", false)
            .putExtra("EXTRA_SHOULD_OPEN_ONE_TOUCH", true)
        val activity = Robolectric.buildActivity(RemoveObjectActivity::class.java, intent).setup().get()
        val vm = activity.viewModel
        idleUntil { vm.suggestionState.value.detectedObjects?.isNotEmpty() == true }
        val objects = vm.suggestionState.value.detectedObjects!!
        assertTrue(objects.isNotEmpty())

        val before = vm.bitmapFlow.value
        activity.binding.vObjectDetect.onObjectSelect!!.invoke(objects.first().requiredMaskId, true)
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.vRemove.performClick()
        idleUntil { vm.bitmapFlow.value !== before }
        assertNotSame(before, vm.bitmapFlow.value)
        assertTrue(vm.undoRedoController.canUndo() && activity.binding.tvSave.isEnabled)

        activity.binding.tvSave.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag("DownloadImageSelectionFragment") as DownloadQualitySheet
        sheet.binding.vHighQuality.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is app.dialogs.SaveImageDialogFragment } }
        assertTrue(activity.supportFragmentManager.fragments.any { it is app.dialogs.SaveImageDialogFragment })
        app.contentResolver.query(vm.savedImage!!.uri!!, null, null, null, null)!!.use { assertEquals(1, it.count) }
    }
}

/** The host's part: a network with internet, and the picked image where the picker leaves it. */
fun onlineWithPickedImage(app: IxveLioApplication) {
    val cm = app.getSystemService(ConnectivityManager::class.java)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
        .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    val image = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
    for (y in 10..30) for (x in 20..40) image.setPixel(x, y, Color.RED)
    val handler = GlobalContext.get().get<BitmapHandler>()
    for (file in listOf(handler.tempInputFile(), File(handler.tempOutputPath())))
        file.outputStream().use { image.compress(Bitmap.CompressFormat.JPEG, 95, it) }
}

fun idleUntil(done: () -> Boolean) {
    repeat(300) { if (done()) return; ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(10) }
}
