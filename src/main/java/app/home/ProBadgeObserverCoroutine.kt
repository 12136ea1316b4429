/*
 * Keeps the two pro badges in step with the pro flag while started: pro users see ivProBadge, and
 * everyone else sees ivProBadgeSetting.
 */
package app.home

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ixvelio.app.remove.screen.home.HomeActivity

suspend fun HomeActivity.proBadgeObserverCoroutine() = repeatOnLifecycle(Lifecycle.State.STARTED) {
    viewModel.proUser.collect { isProMember ->
        binding.ivProBadge.visibility = if (isProMember) View.VISIBLE else View.GONE
        // INVISIBLE, unlike GONE, keeps the view's space in the layout.
        binding.ivProBadgeSetting.visibility = if (isProMember) View.INVISIBLE else View.VISIBLE
    }
}
