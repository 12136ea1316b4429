/*
 * Lists the remove-object editor's one-shot events as singletons; Loading is the only one that
 * carries data. The companion's names are getters that return those same singletons, so
 * UiEvent.Done == UiEvent.UndoCompleted is true, and a when branch on either name matches the same
 * event.
 */
package events

/**
 * One-shot states of the remove-object editor. RemoveObjectViewModel and its undo, redo and revert
 * coroutines set them; observeDataOnStart acts on each and resets the flow to Idle.
 */
sealed class UiEvent {

    /**
     * The resting value between events, with nothing to act on.
     */
    object Idle : UiEvent()

    /**
     * The loading dialog, cycling through messageIds. isShown false hides it.
     */
    data class Loading(val messageIds: List<Int>, val isShown: Boolean = true) : UiEvent()

    /** The original image could not be loaded. */
    object ShowLoadError : UiEvent()

    /** The scan was asked for without a network. */
    object NoNetwork : UiEvent()

    /** The scan failed or found nothing. */
    object ScanFinished : UiEvent()

    object SuggestionsFound : UiEvent()

    object MagicFillDone : UiEvent()

    /** An erase or magic fill result is shown. */
    object Ready : UiEvent()

    object Saved : UiEvent()

    object UndoCompleted : UiEvent()

    object RedoCompleted : UiEvent()

    object RevertCompleted : UiEvent()

    /**
     * observeDataOnStart was written against these names for the states above.
     */
    companion object {
        /**
         * ClearDetections is ScanFinished itself rather than a separate event, so emitting either
         * name triggers the same handling.
         */
        val ClearDetections: UiEvent get() = ScanFinished
        val Processing: UiEvent get() = SuggestionsFound
        val Success: UiEvent get() = MagicFillDone
        val Done: UiEvent get() = UndoCompleted
        val Retry: UiEvent get() = RedoCompleted
        val ClearMask: UiEvent get() = Ready
        val ResetTool: UiEvent get() = RevertCompleted
        val LaunchFailed: UiEvent get() = ShowLoadError
        val InfoShown: UiEvent get() = NoNetwork
    }
}
