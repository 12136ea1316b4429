package app.home

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.home.HomeActivity

/**
 * Suspends for as long as idleCount emits and ends only when it completes.
 */
suspend fun HomeActivity.eventSetupCoroutine() = viewModel.idleCount.collectLatest {
    // Each value is consumed without further handling
}
