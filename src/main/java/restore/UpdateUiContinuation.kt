/*
 * Collects the restoration fragment's UI state and pushes each model's before and after images
 * into the compare view.
 */
package restore

import ixvelio.app.remove.screen.restore.RestorationFragment
import kotlinx.coroutines.flow.collect

internal suspend fun RestorationFragment.observeUiState() {
    viewModel.uiState.collect { uiModel ->
        UiUpdater.updateUi(this, uiModel)
    }
}

internal object UiUpdater {
    fun updateUi(fragment: RestorationFragment, uiModel: RestorationUiModel) {
        uiModel.beforeImage?.let {
            // Throws when the fragment has no binding, so updates must come while its view exists.
            val binding = fragment.binding ?: throw IllegalArgumentException("Required value was null.")

            binding.compareView.setBeforeImage(it)
        }
        uiModel.afterImage?.let {
            val binding = fragment.binding ?: throw IllegalArgumentException("Required value was null.")

            binding.compareView.setAfterImage(it, true)
        }
    }
}
