package ixvelio.app.remove.screen.removebg.crop

import base.BaseActivity
import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.base.ErrorState

class ErrorStateCollector(private val fragment: CropImageFragment) {

    suspend fun collectErrorState() {
        // Only ErrorState.Error shows a dialog. No dialog appears if the host activity is not a
        // BaseActivity.
        fragment.viewModel.errorState.collectLatest { state ->
            when (state) {
                is ErrorState.Error -> {
                    (fragment.activity as? BaseActivity)?.showErrorDialog(
                        state.errorType,
                        state.message,
                        CropDialogHandler(fragment, state)
                    )
                }

                else -> {}
            }
        }
    }


}
