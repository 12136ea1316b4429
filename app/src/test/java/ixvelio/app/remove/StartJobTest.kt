/*
 * Checks the launch sequence: the manifest's launcher intent opens SplashScreenActivity, which,
 * with ImageApiServer running, starts HomeActivity and finishes. It also starts a service that
 * must resolve to a component declared in the manifest.
 */
package ixvelio.app.remove

import androidx.test.core.app.ApplicationProvider
import ixvelio.app.remove.screen.home.HomeActivity
import ixvelio.app.remove.screen.splash.SplashScreenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.ImageApiServer

@RunWith(RobolectricTestRunner::class)
class StartJobTest {
    @After fun tearDown() { stopKoin(); ImageApiServer.stop() }

    /** Job 1: the launcher activity (Splash) loads config and ads, then opens Home and finishes. */
    @Test fun launcherSplashOpensHome() {
        ImageApiServer.start()
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The launch intent must name the splash activity explicitly.
        assertEquals(SplashScreenActivity::class.java.name, launch.component!!.className)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, launch).setup().get()
        var next: android.content.Intent? = null
        // next is captured inside the predicate, so the intent that ended the wait is checked.
        assertTrue(HomeAreaKit.idleUntil { next = HomeAreaKit.nextStarted(splash); next != null })
        assertEquals(HomeActivity::class.java.name, next!!.component!!.className)
        assertTrue(splash.isFinishing)
        // the alive-monitor service it starts on a first launch is the manifest's
        val service = org.robolectric.Shadows.shadowOf(app).nextStartedService
        // Resolving the started service through the package manager proves its component is
        // declared in the manifest.
        assertEquals(service.component, app.packageManager.resolveService(service, 0)!!.serviceInfo.let { android.content.ComponentName(it.packageName, it.name) })
    }
}
