package ixvelio.app.remove.screen.removebg.crop

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ImageUriCollector(private val fragment: CropImageFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectImageUri()

    /** The fragment's form; the scope comes with invoke, so this one is not kept. */
    constructor(fragment: CropImageFragment, scope: CoroutineScope?) : this(fragment)

    suspend fun collectImageUri() {
        // Runs as long as imageUri keeps emitting. collectLatest cancels a block still running
        // when a newer URI arrives.
        fragment.viewModel.imageUri.collectLatest { uri ->
            fragment.binding.cropImageView.setImageUriAsync(uri)
        }
    }
}
