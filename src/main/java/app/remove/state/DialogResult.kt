package app.remove.state

/**
 * What a screen does when the user answers a dialog (for example, retry the failed step). A view
 * model passes one with an error (BaseViewModel.reportError); the error dialog's Retry button
 * hands it back to BaseActivity.onUiEvent. Each screen's events implement this.
 */
interface DialogResult
