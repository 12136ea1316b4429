package app.remove.state

import androidx.annotation.StringRes

/**
 * The loading dialog's state as BaseActivity shows it (BaseViewModel.state).
 */
sealed class FilterUiState {
    /** Nothing to show; the loading dialog is left as it is. */
    object Idle : FilterUiState()

    /** Shows the loading dialog without a title. */
    data class Loading(val cancelable: Boolean = false) : FilterUiState()

    /** Shows the loading dialog titled with a string resource. */
    data class ResourceMessage(@StringRes val messageRes: Int) : FilterUiState()

    /** Hides the loading dialog. */
    object Hidden : FilterUiState()
}
