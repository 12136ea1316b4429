/*
 * Turns each state from the fragment's view model into what the fragment shows: the result image
 * or the original, the compare button, and the undo and redo buttons. collectLatest drops work for
 * an older state once a newer one arrives, so the views follow the newest state.
 */
package anime.result

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class AnimeImageResultCollector(private val fragment: AnimeImageResultFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val stateFlow = fragment.viewModel.stateFlow
        stateFlow.collectLatest { uiModel ->
            val currentPath = uiModel.currentResult?.animeImagePath ?: ""
            if (currentPath.isNotEmpty()) {
                fragment.loadImage(currentPath)
                fragment.getBinding().btnCompare.visibility = View.VISIBLE
            } else {
                fragment.loadImage(uiModel.originalImagePath)
                fragment.getBinding().btnCompare.visibility = View.GONE
            }

            fragment.getBinding().btnUndo.visibility =
                if (uiModel.results.size > 1) View.VISIBLE else View.GONE
            // indexOf returns -1 when currentResult is null or not in the list, so undo stays
            // disabled then. For example, with 3 results and the current one at index 2, undo is
            // enabled.
            fragment.getBinding().btnUndo.isEnabled =
                uiModel.results.indexOf(uiModel.currentResult) > 0

            fragment.getBinding().btnRedo.visibility =
                if (uiModel.results.size > 1) View.VISIBLE else View.GONE
            // Redo is enabled unless the current result is the last one. With 3 results and the
            // current one at index 2, the check is 2 < 2, so redo is disabled.
            fragment.getBinding().btnRedo.isEnabled =
                uiModel.results.indexOf(uiModel.currentResult) < uiModel.results.size - 1
        }
    }
}
