/*
 * withEndAction runs onEnd on the UI thread once the animation ends, and does not run it if the
 * animation is cancelled.
 */
package viewext

import android.view.View

/**
 * Fades this view out over [duration] ms and runs [onEnd] once the fade has finished. The view is
 * left fully transparent; its visibility is not changed.
 */
fun View.fadeOut(duration: Long, onEnd: () -> Unit) {
    animate()
        .alpha(0f)
        .setDuration(duration)
        .withEndAction { onEnd() }
        .start()
}
