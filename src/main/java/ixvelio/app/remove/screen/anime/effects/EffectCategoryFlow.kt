/*
 * Each collect starts a new collection of upstream and passes every state through a
 * CategoryFilterCollector that wraps the caller's collector.
 */
package ixvelio.app.remove.screen.anime.effects

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The category named categoryName in each state of upstream, or null while no category has that
 * name.
 */
class EffectCategoryFlow(
    private val upstream: Flow<EffectSelectionUiModel>,
    private val categoryName: String,
) : Flow<Category?> {

    override suspend fun collect(collector: FlowCollector<Category?>) {
        upstream.collect(CategoryFilterCollector(collector, categoryName))
    }
}
