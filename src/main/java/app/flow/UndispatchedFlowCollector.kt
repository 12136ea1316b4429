@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements

internal class UndispatchedFlowCollector<T>(
    downstream: FlowCollector<T>,
    @JvmField val context: CoroutineContext
) : FlowCollector<T> {
    // Thread context elements of [context], computed once and passed to every emission
    @JvmField
    val contextState = threadContextElements(context)

    // Single suspend function instance reused for every emitted value
    @JvmField
    val collector: suspend (T) -> Unit = { value -> downstream.emit(value) }

    /**
     * Each emit runs downstream.emit in context without dispatching, so the value is delivered on
     * the emitter's thread with context's thread-local elements applied.
     */
    override suspend fun emit(value: T) = withContextUndispatched(context, value, contextState, collector)
}
