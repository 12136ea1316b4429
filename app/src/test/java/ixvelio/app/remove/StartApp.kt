/*
 * Walks the app's screens one activity at a time, starting from the launch intent. Each intent
 * naming one of the app's own activities is built and set up, its main looper is idled, and its
 * drawn decor view is written out. The next intent comes from that activity's starts and then from
 * the application's. Intents with no component or another package's component are consumed and
 * skipped without a screenshot, and the walk stops after ten screens or when no intent is left.
 */
package ixvelio.app.remove

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubs.server.ImageApiServer
import java.io.File

/**
 * The README's start command: runs the app under Robolectric (its host here) from the manifest's
 * launcher activity, with the stand-in server running, follows each explicit intent of this app to its activity (other intents are skipped), and
 * saves a PNG of each screen it reaches in app/target/screens. Left out of the test run (app/pom.xml).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @After fun tearDown() { stopKoin(); ImageApiServer.stop() }

    @Test fun start() {
        ImageApiServer.start()
        val context = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // The path is relative to the test's working directory.
        val out = File("target/screens").apply { mkdirs() }
        var index = 0
        while (intent != null && index < 10) {
            val component = intent.component
            if (component == null || component.packageName != context.packageName) {
                // Skipped intents do not advance index, so only saved screens count toward the
                // limit.
                intent = shadowOf(context).nextStartedActivity
                continue
            }
            val activityClass = Class.forName(component.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
            // Fifty rounds of 100 ms give each screen five seconds of main-looper time for posted
            // and delayed work.
            repeat(50) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS) }
            // index is raised before formatting, so the files are numbered from 01.
            save(activity, File(out, "%02d-%s.png".format(++index, activityClass.simpleName)))
            // Starts made by the activity take precedence over those recorded on the application.
            intent = shadowOf(activity).nextStartedActivity ?: shadowOf(context).nextStartedActivity
        }
    }

    private fun save(activity: Activity, file: File) {
        val view = activity.window.decorView
        // maxOf(…, 1) keeps createBitmap from getting a zero size when the view was never laid
        // out.
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: $file")
    }
}
