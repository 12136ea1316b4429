package flowext

import kotlinx.coroutines.flow.Flow

/** Collects every value of the flow with [action] (the splash screen's name for collect). */
suspend fun <T> Flow<T>.collectValues(action: suspend (T) -> Unit) = collect { action(it) }
