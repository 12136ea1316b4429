/*
 * Scales the view's cached bitmap to its drawRect size off the main thread and passes it to the
 * callback, or null when nothing is cached.
 */
package app.brush

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.screen.removebg.customview.BrushImageView

internal suspend fun brushBitmapTask(view : BrushImageView , callback: (Bitmap?) -> Unit) {
    val brushBitmap = view.cacheBitmap ?: return callback(null)
    withContext(Dispatchers.IO){
        // Float sizes are truncated, so 120.9 becomes 120.
        val rectWidth = view.drawRect.width().toInt()
        val rectHeight = view.drawRect.height().toInt()
       // Passing false picks nearest-neighbour scaling with no filtering.
       val bitmap=  Bitmap.createScaledBitmap(
            brushBitmap,
            rectWidth,
            rectHeight,
            false
        )
        // The callback runs on an IO thread, not the caller's dispatcher.
        callback(bitmap)
    }
}
