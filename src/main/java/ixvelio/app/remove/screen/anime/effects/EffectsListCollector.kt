/*
 * Shows each emitted category's effects in the fragment's effects controller; a null category
 * clears the list by setting an empty one.
 */
package ixvelio.app.remove.screen.anime.effects

import kotlinx.coroutines.flow.FlowCollector

class EffectsListCollector(private val fragment: EffectsFragment) : FlowCollector<Category?> {

    override suspend fun emit(item: Category?) {
        val effectsController = fragment.effectsController
        effectsController.setEffects(item?.effects ?: emptyList())
    }

}
