/*
 * Displays restoration state from a view model shared with the host activity. onCreateView
 * inflates the binding and keeps it, onViewCreated hands observeUiState to
 * launchAndRepeatOnLifecycleStarted, and onDestroyView clears the binding again, so code reached
 * from observeUiState must treat binding as possibly null.
 */
package ixvelio.app.remove.screen.restore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.util.launchAndRepeatOnLifecycleStarted
import databinding.FragmentRestorationBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import restore.RestorationViewModel
import restore.observeUiState

/**
 * The image tab of RestorationActivity: the picked photo and the restored one in a before/after
 * slider, updated from the activity's view model.
 */
class RestorationFragment : Fragment() {

    /**
     * Koin's activityViewModel resolves the instance owned by the host activity, so this fragment
     * and the activity read and change the same state.
     */
    val viewModel: RestorationViewModel by activityViewModel()

    /** Only set between onCreateView and onDestroyView. */
    var binding: FragmentRestorationBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself; also stores the binding before the root is returned.
        return FragmentRestorationBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        launchAndRepeatOnLifecycleStarted { observeUiState() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view hierarchy be released while the fragment itself
        // may live on, for example on the back stack.
        binding = null
    }
}
