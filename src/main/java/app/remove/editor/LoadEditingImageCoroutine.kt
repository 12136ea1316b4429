/*
 * Decodes the image at the given address on the default dispatcher, keeping the decode off the
 * calling thread. It then publishes the resulting bitmap into the view model's bitmap state.
 */
package app.remove.editor

import android.graphics.Bitmap
import editor.RemoveObjectViewModel
import imaging.decodeBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class LoadEditingImageCoroutine(
    private val viewModel: RemoveObjectViewModel,
    private val imageUrl: String,
) {
    suspend fun execute() {
        val bitmap: Bitmap = withContext(Dispatchers.Default) {
            decodeBitmap(viewModel.context, imageUrl)

        }
        viewModel._bitmapState.update { bitmap }
    }
}
