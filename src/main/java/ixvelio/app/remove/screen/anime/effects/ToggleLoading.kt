/*
 * Runs ToggleLoadingCoroutine as the body of a new coroutine scope, so the caller suspends until
 * that body and its children finish.
 */
package ixvelio.app.remove.screen.anime.effects

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Shows the default loading dialog, or hides it, through ToggleLoadingCoroutine.
 */
internal suspend fun toggleLoading(loading: Boolean, activity: EffectSelectionActivity) {
    @Suppress("UNCHECKED_CAST")
    coroutineScope(ToggleLoadingCoroutine(loading, activity, null) as suspend CoroutineScope.() -> Any)
}
