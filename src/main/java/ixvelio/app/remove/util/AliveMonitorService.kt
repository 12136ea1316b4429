/*
 * Holds no binding and no state of its own: onStartCommand only logs and returns START_NOT_STICKY,
 * and onTaskRemoved logs, stops the service and then lets Service run its own handling.
 */
package ixvelio.app.remove.util

import android.app.Service
import android.content.Intent
import android.os.IBinder
import timber.log.Timber

/**
 * A plain started service that the splash starts on the first launch. It binds nothing and is not
 * restarted by the system; it stays up while the app's task lives and notes when the user swipes
 * the task away, then stops itself.
 */
class AliveMonitorService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.tag("LogService").d("AliveMonitorService started")
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        Timber.tag("LogService").d("App task removed")
        // stopSelf with no start id stops the service whatever start requests came before it.
        stopSelf()
        super.onTaskRemoved(rootIntent)
    }
}
