/*
 * Wraps the activity's onDelayedInit as a no-argument function, so it can be handed to the dialog
 * as its dismiss callback.
 */
package app.remove.base

/**
 * Runs when the optional update dialog closes, however it was closed: the screen's delayed start,
 * which onCreate skipped while the dialog was up.
 */
class DismissClickAction(
    private val activity: BaseActivity
) : () -> Unit {
    override fun invoke() {
        activity.onDelayedInit()
    }
}
