/*
 * Called on every load-state change. Only the refresh state is read; appends and prepends are
 * ignored.
 */
package ixvelio.app.remove.screen.picker

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import timber.log.Timber

/**
 * Follows the grid's paging: once a load has finished with no image at all (no permission, or an
 * empty album), the grid shows its empty message; a failed load is logged.
 */
class ImagePickerStateObserver(
    private val activity: ImagePickerActivity
) : (CombinedLoadStates) -> Unit {

    override fun invoke(states: CombinedLoadStates) {
        val refresh = states.refresh
        if (refresh is LoadState.Error) {
            Timber.tag("LogService").e(refresh.error, "Unable to load gallery images")
        }
        val controller = activity.imagePickerController
        // While a refresh is loading, the flag is cleared so the message hides. For example, a
        // finished load with 0 images sets it.
        controller.setEmpty(refresh !is LoadState.Loading && controller.imageCount == 0)
    }
}
