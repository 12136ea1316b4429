package app.remove.model

/** What a screen does when the user answers a dialog, as BaseActivity.onUiEvent names it. */
typealias NavigationTarget = app.remove.state.DialogResult
