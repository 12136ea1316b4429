/*
 * Runs as a suspend function value that gets a scope, and works only through RestyleViewModel's
 * call, uiState and reportError. The style list loads once per invoke, with no cache.
 */
package app.editor

import app.network.ApiExecutor
import ixvelio.app.remove.network.model.CustomResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Loads the restyle styles (restyle/styles.json) into availableStyles. A failure is reported with
 * RestyleEvent.Empty, whose retry loads them again.
 */
class EffectsLoader(private val viewModel: RestyleViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = ApiExecutor.execute { viewModel.call.getRestyleStyles() }) {
            is CustomResult.Success -> {
                // A response with no style list gives an empty list, so the style picker shows
                // nothing instead of getting null.
                val styles = result.data.styles.orEmpty()
                viewModel.uiState.update { it.copy(availableStyles = styles) }
            }

            is CustomResult.Error -> {
                // The error code goes into the state before reportError, so the screen already
                // holds it when the retry event is raised.
                viewModel.uiState.update { it.copy(errorCode = result.errorCode) }
                viewModel.reportError(result.errorCode, RestyleViewModel.RestyleEvent.Empty.INSTANCE)
            }
        }
    }
}
