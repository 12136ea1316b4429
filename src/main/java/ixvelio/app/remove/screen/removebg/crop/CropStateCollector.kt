/*
 * Collects the crop view model's state flow and reflects each state on the fragment. It pushes the
 * ratios to the controller and shows or hides a loading indicator. Once both cropped bitmaps are
 * present, it hands the bitmaps, their paths and the crop rect to the parent view model and leaves
 * the screen. The class is itself a suspend function of a CoroutineScope, so it can serve directly
 * as a coroutine body.
 */
package ixvelio.app.remove.screen.removebg.crop

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class CropStateCollector(private val fragment: CropImageFragment) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; collection runs in whatever coroutine calls invoke and lasts
     * until that coroutine is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) = collectCropState()

    /** The fragment's form; the scope comes with invoke, so this one is not kept. */
    constructor(fragment: CropImageFragment, scope: CoroutineScope?) : this(fragment)

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    suspend fun collectCropState() {
        fragment.viewModel.cropState.collectLatest { state ->
            fragment.controller.value.setRatios(state.ratios)

            state.progressLoading?.let { progress ->
                // A message of 0 means the loading indicator has no text
                val message = progress.messageRes.takeIf { it != DEFAULT_VALUE }
                // launchWhenStarted holds the UI call until the view lifecycle is at least
                // started, so loading changes are not applied to a stopped view.
                fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    fragment.showLoading(message)
                }
            } ?: run {
                fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    fragment.hideLoading()
                }
            }

            val croppedBitmap = state.croppedBitmap
            val croppedMaskBitmap = state.croppedMaskBitmap

            // Once both cropped bitmaps exist, hand them back and leave the crop screen
            if (croppedBitmap != null && croppedMaskBitmap != null) {
                // Missing paths are passed as empty strings, and isCropped is always true on this
                // route.
                fragment.parentViewModel.value.removeBackground(
                    croppedBitmap,
                    croppedBitmapPath = state.croppedBitmapPath ?: "",
                    croppedMaskBitmap,
                    croppedMaskBitmapPath = state.croppedMaskBitmapPath ?: "",
                    state.cropRect,
                    isCropped = true
                )
                // Popping back returns to the screen whose view model has just received the crop
                // result.
                fragment.findNavController().navigateUp()
            }
        }
    }


}
