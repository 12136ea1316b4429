/*
 * Groups the three overlay states as an enum nested under one object, so callers write
 * HomeEvents.ContentState, and no state carries data.
 */
package app.home

/**
 * What the home screen shows over its content after it opens (HomeViewModel.contentState): the
 * add-photo tutorial, then, once that is dismissed, the enhance announcement, then nothing.
 */
object HomeEvents {
    enum class ContentState {
        /** The add-photo tutorial, shown while it has never been shown. */
        Tutorial,

        /** The tutorial is done: the enhance announcement, shown while it has never been shown. */
        Dismissed,

        /** Nothing over the home content. */
        Idle,
    }
}
