/*
 * Picks a photo for Remove Objects and saves it at high quality. openRemoveObject must run before
 * saveHighQuality: it sets picker, which later code uses to hand results back, and it returns the
 * screen that saveHighQuality drives. Both steps wait with HomeAreaKit.idleUntil without asserting
 * on timeout, so a step that never completes surfaces as a failure further on.
 */
package ixvelio.app.remove

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import app.dialogs.DownloadQualitySheet
import app.dialogs.SaveImageDialogFragment
import ixvelio.app.remove.screen.editor.RemoveObjectActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Steps the after-save and ads tests share: a picked photo saved from Remove Objects. */
object CoreJobSteps {
    /** The picker that opened the last tool, to hand it the tool's result. */
    lateinit var picker: ImagePickerActivity

    /** A 64x48 photo picked for Remove Objects, as the picker opens it. */
    fun openRemoveObject(app: IxveLioApplication): RemoveObjectActivity {
        // Both read permissions are granted, so the picker can open the photo whichever one the
        // SDK level checks.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        val image = File(app.cacheDir, "photo.jpg")
        image.outputStream().use {
            // A 64x48 solid green image. Callers later compare the saved size against these
            // numbers.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        picker = Robolectric.buildActivity(ImagePickerActivity::class.java,
            ImagePickerActivity.IntentBuilder.createIntent(app, "remove_object")).setup().get()
        // The picked uri goes straight to the view model, skipping the gallery screen, and the
        // view model then starts the next screen.
        picker.viewModel.handleImageForRemoveObject(Uri.fromFile(image))
        var next: Intent? = null
        // Polled on each step because the next screen is started only after the image has been
        // handled.
        HomeAreaKit.idleUntil(300) { next = shadowOf(picker).nextStartedActivity; next != null }
        val screen = Robolectric.buildActivity(RemoveObjectActivity::class.java, next).setup().get()
        // Idled once more so work posted during setup finishes before the screen is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    /** Save, then the quality sheet's high-quality (rewarded ad) choice; returns the saved-image dialog. */
    fun saveHighQuality(screen: RemoveObjectActivity): SaveImageDialogFragment {
        screen.binding.tvSave.performClick()
        // The quality sheet is found by its fragment tag, so this string must match the tag the
        // screen shows it under.
        HomeAreaKit.idleUntil(300) { screen.supportFragmentManager.findFragmentByTag("DownloadImageSelectionFragment") != null }
        val sheet = screen.supportFragmentManager.findFragmentByTag("DownloadImageSelectionFragment") as DownloadQualitySheet
        sheet.getBinding().vHighQuality.performClick()
        // The wait covers the rewarded ad completing and the dialog resuming. single() then fails
        // if more than one dialog was stacked.
        HomeAreaKit.idleUntil(300) { screen.supportFragmentManager.fragments.any { it is SaveImageDialogFragment && it.isResumed } }
        return screen.supportFragmentManager.fragments.filterIsInstance<SaveImageDialogFragment>().single()
    }
}
