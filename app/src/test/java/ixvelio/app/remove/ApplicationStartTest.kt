/*
 * Checks under Robolectric what the application sets up when it starts: the shared instance, the
 * Koin graph with its services, the two notification channels and the in-memory log tree that
 * keeps only a bounded number of lines.
 */
package ixvelio.app.remove

import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import app.network.ApiService
import app.ui.util.MemoryLogTree
import notification.NotificationHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class ApplicationStartTest {
    /**
     * Koin is global, so it is stopped after each test and the next test's application starts it
     * again from an empty context.
     */
    @After fun tearDown() { stopKoin() }

    @Test fun onCreateStartsKoinAndCreatesChannels() {
        val app = ApplicationProvider.getApplicationContext<IxveLioApplication>()
        assertSame(app, IxveLioApplication.instance)

        val koin = GlobalContext.get()
        assertNotNull(koin.get<ApiService>())
        // The helper must hold the application object itself, not another context.
        assertSame(app, koin.get<NotificationHelper>().context)

        val manager = app.getSystemService(NotificationManager::class.java)
        assertEquals("General", manager.getNotificationChannel("general_channel_id").name)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("news_channel_id").importance)
    }

    /** The log tree planted at start keeps the newest lines only, however long the app runs. */
    @Test fun logBufferStaysBounded() {
        ApplicationProvider.getApplicationContext<IxveLioApplication>()
        // MAX_LINES + 1 lines push exactly one past the limit: indexes run 0..MAX_LINES, so the
        // size stays MAX_LINES and the newest line holds the number MAX_LINES, which shows the
        // oldest line was dropped.
        repeat(MemoryLogTree.MAX_LINES + 1) { Timber.i("line %d", it) }
        assertEquals(MemoryLogTree.MAX_LINES, MemoryLogTree.buffer.size)
        assertTrue(MemoryLogTree.buffer.last.contains("line ${MemoryLogTree.MAX_LINES}"))
    }
}
