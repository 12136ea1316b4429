/*
 * One grid page tied to the activity-scoped AnimeEffectViewModel, so every page shares one
 * selection state. onViewCreated puts the Epoxy controller into a two-column grid, sends taps to
 * selectEffect, and runs EffectsLoadCoroutine while the view is at least started.
 */
package ixvelio.app.remove.screen.anime.effects

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ixvelio.app.remove.R

/**
 * One pager page of EffectSelectionActivity: the effects of the category named in the "category"
 * argument, as a grid of cards. A tap selects the effect in the activity's view model.
 */
class EffectsFragment : Fragment(R.layout.fragment_effects) {

    val viewModel: AnimeEffectViewModel by activityViewModel()
    val effectsController = EffectsEpoxyController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller and the layout manager share SPAN_COUNT and spanSizeLookup, so the span
        // sizes the controller assigns agree with the grid's column count.
        effectsController.spanCount = SPAN_COUNT
        effectsController.callback = EffectsEpoxyController.Callback { effect ->
            viewModel.selectEffect(effect)
        }
        view.findViewById<EpoxyRecyclerView>(R.id.rvEffects).apply {
            layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT).apply {
                spanSizeLookup = effectsController.spanSizeLookup
            }
            setController(effectsController)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The block is cancelled when the view stops and runs again on the next start, so the
            // load coroutine runs only while the page is started and restarts each time.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                EffectsLoadCoroutine(this@EffectsFragment)()
            }
        }
    }

    private companion object {
        const val SPAN_COUNT = 2
    }
}
