package app.remove.ui

import android.graphics.Bitmap
import android.graphics.Color
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.customview.SnapDrawingView

class BrushBitmapSuspend(
    private val view: SnapDrawingView,
    private val callback: (Bitmap?) -> Unit
) {

    suspend operator fun invoke(){
        withContext(Dispatchers.IO) {
            // With no mask bitmap the callback gets null and nothing else in this block runs.
            val bitmap = view.maskBitmap?: return@withContext callback(null)

            val width = bitmap.width
            val height = bitmap.height

            var hasDrawing = false
            // h walks the x axis and w the y axis; every pixel whose ARGB value is not 0 turns
            // black.
            outer@ for (h in 0 until width) {
                for (w in 0 until height) {
                    if (bitmap.getPixel(h, w) != 0) {
                        hasDrawing = true
                        bitmap.setPixel(h, w, Color.BLACK) // Changing to black if color is non-transparent

                    }
                }
            }

            // If the bitmap is fully transparent,
            if (!hasDrawing) {
                // Returning null
                callback(null)

                return@withContext
            }
            // The callback runs on the IO dispatcher. The mask is scaled to the view bounds, so a
            // 540x960 mask on 1080x1920 bounds doubles in each direction.
            callback(Bitmap.createScaledBitmap(bitmap, view.viewBounds.width().toInt(), view.viewBounds.height().toInt(), true))
        }
    }
}
