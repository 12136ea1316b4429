package ixvelio.app.remove.screen.anime.effects

import kotlinx.coroutines.flow.FlowCollector

class CategoryFilterCollector(
    private val collector: FlowCollector<Category?>,
    private val categoryName: String,
) : FlowCollector<EffectSelectionUiModel> {

    override suspend fun emit(value: EffectSelectionUiModel) {
        // Emits null too when nothing matches, so a category that disappears still reaches the
        // downstream collector.
        collector.emit(findCategory(value))
    }

    // First category with a matching name, or null when there is none.
    private fun findCategory(value: EffectSelectionUiModel): Category? {
        return value.categories.find { it.categoryName == categoryName }
    }

}
