package ixvelio.app.remove.screen.removebg.crop

import kotlinx.coroutines.flow.collectLatest

class ImageUriCollector(private val fragment: CropImageFragment) {

    suspend fun collectImageUri() {
        // Runs as long as imageUri keeps emitting. collectLatest cancels a block still running
        // when a newer URI arrives.
        fragment.viewModel.imageUri.collectLatest { uri ->
            fragment.binding.cropImageView.setImageUriAsync(uri)
        }
    }
}
