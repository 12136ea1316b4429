/*
 * The events go through the view model's unlimited channel, and each is handled by one collector.
 * Every event is a singleton object, so the screen matches them by identity in a `when`, with no
 * payload; saved details are read from the view model instead.
 */
package app.event

/**
 * What the enhance screen's view model tells the screen (EnhanceImageViewModel.enhanceEventFlow;
 * the screen's SetupEventCollector acts on each).
 */
sealed class EnhanceEvent {
    /** An enhance request is running: the editor is blocked. */
    object Loading : EnhanceEvent()

    /** The result is in: the editor is free again (and the tutorial may show). */
    object Loaded : EnhanceEvent()

    /** The picked image could not be read. */
    object LoadFailed : EnhanceEvent()

    /** No connection. */
    object ShowInfo : EnhanceEvent()

    object UploadStarted : EnhanceEvent()

    object UploadFinished : EnhanceEvent()

    /** The result is being written to the gallery. */
    object Saving : EnhanceEvent()

    object SaveFailed : EnhanceEvent()

    object SaveCancelled : EnhanceEvent()

    /** The result is in the gallery (EnhanceImageViewModel.savedResult). */
    object Saved : EnhanceEvent()

    /** The first result of an image found no faces to enhance separately. */
    object NoFacesDetected : EnhanceEvent()

    /** A new image was picked: the screen starts over. */
    object Reset : EnhanceEvent()

    /**
     * Each alias is the same object as its target, so an event sent as Started matches Loading at
     * the screen; there are no separate events here.
     */
    companion object {
        /** Loading, Loaded and NoFacesDetected, under the names the enhance coroutine sends. */
        @JvmField
        val Started: EnhanceEvent = Loading

        @JvmField
        val Finished: EnhanceEvent = Loaded

        @JvmField
        val FirstResult: EnhanceEvent = NoFacesDetected
    }
}
