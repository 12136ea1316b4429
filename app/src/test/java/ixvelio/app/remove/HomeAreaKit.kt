/*
 * Gives the home-area tests one way to wait on Robolectric's paused main looper, to make photos
 * with known colour regions, and to read the next activity a screen started. idleUntil drives the
 * looper by hand, and awaitUntil turns its timeout into a failure. writeImage's regions are what
 * other tests sample pixels against, and insertMediaStoreImage places such a photo where a gallery
 * query finds it.
 */
package ixvelio.app.remove

import android.app.Activity
import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit.MILLISECONDS
import org.junit.Assert.assertTrue

/** Shared set-up of the home-area job tests (Start, Home, Settings, Share-in, picker, sky, enhance, profile photo). */
internal object HomeAreaKit {
    /** Idles the main looper (and lets IO threads run) until [done] holds, at most [steps] times. */
    fun idleUntil(steps: Int = 150, done: () -> Boolean): Boolean {
        // Each step checks first, then advances 100 ms of looper time and sleeps 10 ms of real
        // time so background threads can post back. The default 150 steps sleep about 1.5 s in
        // total.
        repeat(steps) {
            if (done()) return true
            ShadowLooper.idleMainLooper(100, MILLISECONDS)
            Thread.sleep(10)
        }
        // One last check after the final idle, so work that finished in the last step still
        // counts.
        return done()
    }

    /** idleUntil that fails the test when [done] never holds. */
    fun awaitUntil(steps: Int = 600, done: () -> Boolean) = assertTrue("timed out", idleUntil(steps, done))

    /** A small JPEG photo: blue sky over green ground, a skin-toned person in the middle. */
    fun writeImage(file: File, width: Int = 96, height: Int = 64): File {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // The when-branches are checked in order, so the person overrides sky and ground. For
        // 96x64, the person covers x 32..63 and y 16..63, sky covers y below 32 elsewhere, and
        // ground covers the rest.
        for (y in 0 until height) for (x in 0 until width) bitmap.setPixel(x, y, when {
            x in width / 3 until width * 2 / 3 && y in height / 4 until height -> Color.rgb(224, 172, 140)
            y < height / 2 -> Color.rgb(90, 150, 230)
            else -> Color.rgb(60, 140, 60)
        })
        // The parent directory is created first, so writing into a new subfolder does not fail.
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return file
    }

    /** Inserts a photo into MediaStore's images, as the gallery would hold it. */
    fun insertMediaStoreImage(context: Context): Uri {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "beach.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera")
            put(MediaStore.Images.Media.BUCKET_ID, 1L)
            put(MediaStore.Images.Media.DATE_ADDED, 1_700_000_000L)
        }
        // The row is inserted first and its content is then written through openOutputStream,
        // copying a writeImage JPEG from the cache.
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        context.contentResolver.openOutputStream(uri)!!.use { out -> writeImage(File(context.cacheDir, "beach.jpg")).inputStream().use { it.copyTo(out) } }
        return uri
    }

    fun grantStorage(app: Application) =
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /** The next activity of this app that [activity] (or the application) started; system ones (permission requests) and those to itself are skipped. */
    fun nextStarted(activity: Activity): Intent? {
        // Checks the for-result queue, then the activity's own starts, then the application's. It
        // returns null only once all three are empty.
        while (true) {
            val next = shadowOf(activity).nextStartedActivityForResult?.intent ?: shadowOf(activity).nextStartedActivity
                ?: shadowOf(activity.application).nextStartedActivity ?: return null
            // Skipped intents are already consumed, so later calls never see them again.
            if (next.component?.packageName == activity.packageName && next.component?.className != activity.javaClass.name) return next
        }
    }
}
