/*
 * Feeds the fragment's effect list from the view model's uiState, going through EffectCategoryFlow
 * with the category named in the fragment's "category" argument.
 */
package ixvelio.app.remove.screen.anime.effects

import kotlinx.coroutines.flow.collectLatest

class EffectsLoadCoroutine(private val fragment: EffectsFragment) {

    suspend operator fun invoke() {
        val effectsController = fragment.viewModel
        // Required: the !! below throws when the arguments or this key are missing.
        val category = fragment.arguments?.getString("category")
        EffectCategoryFlow(effectsController.uiState, category!!)
            .collectLatest(EffectsListCollector(fragment)::emit)
    }

}
