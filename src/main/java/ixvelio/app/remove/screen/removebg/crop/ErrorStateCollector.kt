/*
 * Watches the crop view model's error flow. For an Error state, it asks the hosting activity, when
 * it is a BaseActivity, to show an error dialog with the state's target and message. The dialog
 * callback runs a CropDialogHandler built for that same state. Other states are ignored.
 */
package ixvelio.app.remove.screen.removebg.crop

import app.remove.base.BaseActivity
import app.remove.state.DialogState as ErrorState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ErrorStateCollector(private val fragment: CropImageFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectErrorState()

    /** The fragment's form; the scope comes with invoke, so this one is not kept. */
    constructor(fragment: CropImageFragment, scope: CoroutineScope?) : this(fragment)

    suspend fun collectErrorState() {
        fragment.viewModel.errorState.collectLatest { state ->
            when (state) {
                is ErrorState.Error -> {
                    (fragment.activity as? BaseActivity)?.showErrorDialog(
                        state.target,
                        state.message,
                        { CropDialogHandler(fragment, state).invoke(it) }
                    )
                }

                else -> {}
            }
        }
    }


}
