/*
 * Checks what the application's onCreate leaves in place under Robolectric. It expects the static
 * instance, a started Koin graph that can build ApiService, a NotificationHelper bound to the
 * application, and two notification channels. stopKoin after the test lets the next test's
 * application start Koin again.
 */
package ixvelio.app.remove

import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import app.network.ApiService
import notification.NotificationHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApplicationStartTest {
    @After fun tearDown() { stopKoin() }

    @Test fun onCreateStartsKoinAndCreatesChannels() {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        assertSame(app, IxveLioApplication.instance)

        val koin = GlobalContext.get()
        assertNotNull(koin.get<ApiService>())
        assertSame(app, koin.get<NotificationHelper>().context)

        val manager = app.getSystemService(NotificationManager::class.java)
        // Channels are looked up by their ids. The name and importance checked are the ones
        // onCreate gave them.
        assertEquals("General", manager.getNotificationChannel("general_channel_id").name)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("news_channel_id").importance)
    }
}
