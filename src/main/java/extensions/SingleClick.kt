/*
 * Debounces clicks on a view.
 */
package extensions

import android.os.SystemClock
import android.view.View

/** How long after a click further clicks on the same view are ignored, in ms. */
private const val SINGLE_CLICK_INTERVAL = 600L

/**
 * A click listener that ignores the clicks that follow one within SINGLE_CLICK_INTERVAL, so a
 * double tap runs the action once.
 */
fun View.setOnSingleClickListener(action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        // Timed with elapsedRealtime, which wall-clock changes do not affect. Ignored clicks do
        // not move lastClick: taps at 1000, 1300 and 1700 ms run the first and the third.
        if (now - lastClick < SINGLE_CLICK_INTERVAL) return@setOnClickListener
        lastClick = now
        action(view)
    }
}
