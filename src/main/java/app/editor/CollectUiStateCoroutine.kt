/*
 * Collects the view model's state3 flow into a RestyleStateCollector until cancelled.
 */
package app.editor

import ixvelio.app.remove.screen.restyle.RestyleActivity

internal suspend fun collectUiState(activity: RestyleActivity) {
    activity.viewModel.state3.collect(RestyleStateCollector(activity))
}
