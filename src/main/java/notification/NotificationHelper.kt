/*
 * The manager is fetched once, at construction. createChannel returns early below Android 8.0,
 * where channels don't exist, and otherwise registers the channel with the given importance and
 * description.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

/** Creates the app's notification channels. */
class NotificationHelper(val context: Context) {
    private val manager = context.getSystemService(NotificationManager::class.java)

    fun createChannel(importance: Int, id: String, name: String, description: String?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val channel = NotificationChannel(id, name, importance)
        channel.description = description
        // Creating a channel whose id already exists adds no second channel; the system updates
        // the existing channel's name and description.
        manager.createNotificationChannel(channel)
    }
}
