/*
 * Starts state collection as a child coroutine, cancelled together with the receiver scope.
 */
package app.editor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ixvelio.app.remove.screen.restyle.RestyleActivity

internal fun CoroutineScope.launchUiStateCollectors(activity: RestyleActivity) {
    launch { collectUiState(activity) }
}
