/*
 * Wraps a Boolean flow so that each collection collects the upstream once, passing every value
 * through a collector that forwards false and drops true.
 */
package app.remove.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the false values of the upstream flow.
class FilterNotFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        return upstream.collect(FilterNotCollector(collector))
    }

    private class FilterNotCollector(private val collector: FlowCollector<Boolean>) :
        FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (!value) {
                collector.emit(value)
            }
        }
    }
}
