/*
 * Captures one screen and one error state, so every error dialog gets its own retry function.
 */
package app.remove.base

import android.app.Dialog
import app.remove.state.DialogState

/**
 * The error dialog's retry: closes the dialog and hands the error's event back to the screen,
 * which repeats the step that failed. An error without an event only closes the dialog.
 */
class ErrorDialogConfirmAction(
    private val activity: BaseActivity,
    private val state: DialogState.Error
) : (Dialog?) -> Unit {
    override fun invoke(dialog: Dialog?) {
        dialog?.dismiss()
        // The event goes to onUiEvent after the dismiss, whether or not there was a dialog to
        // close.
        state.event?.let { activity.onUiEvent(it) }
    }
}
