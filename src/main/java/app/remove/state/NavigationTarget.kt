package app.remove.state

/** The error dialog a failed step asks for (BaseViewModel.reportError), as ErrorType names them. */
typealias NavigationTarget = app.remove.model.ErrorType
