/*
 * Shows error dialogs and dismisses dialogs in response to the view model's dialogState, but only
 * while the activity is at least STARTED. Collection is cancelled on stop and restarted on start,
 * and the call suspends until the lifecycle is destroyed.
 */
package app.remove.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.remove.state.DialogState
import kotlinx.coroutines.launch

/**
 * Lắng nghe theo vòng đời STARTED để lắng nghe dialogState từ ViewModel.
 */
suspend fun BaseActivity.observeDataRepeat() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        launch {
            viewModel.dialogState.collect { state ->
                when (state) {
                    is DialogState.Error -> {
                        dismissDialogs()
                        // The confirm action is given both this activity and the error state that
                        // triggered the dialog.
                        showErrorDialog(
                            state.target,
                            state.message,
                            ErrorDialogConfirmAction(this@observeDataRepeat, state)
                        )
                    }
                    DialogState.Dismiss -> dismissDialogs()
                    else -> {}
                }
            }
        }
    }
}
