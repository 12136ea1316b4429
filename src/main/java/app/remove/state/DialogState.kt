package app.remove.state

import app.remove.model.ErrorType

/**
 * What BaseActivity's error dialog shows, sent once through BaseViewModel.dialogState.
 */
sealed class DialogState {
    /**
     * An error dialog of the given type. A non-null message replaces the type's default body;
     * event is handed back to the screen when the user retries.
     */
    data class Error(
        val target: ErrorType,
        val message: String?,
        val event: DialogResult?
    ) : DialogState()

    /** Closes the dialogs BaseActivity tracks. */
    object Dismiss : DialogState()
}
