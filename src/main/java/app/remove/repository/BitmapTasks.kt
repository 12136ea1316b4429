package app.remove.repository

import android.graphics.Bitmap
import app.remove.save.SaveResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The bitmap's average colour over every pixelSpacing-th pixel. */
suspend fun Bitmap.calculateAverageColor(pixelSpacing: Int): Int =
    withContext(Dispatchers.Default, AverageColorAction(this, pixelSpacing, null) as suspend CoroutineScope.() -> Int)

/** Saves the bitmap to the gallery under the app's name; null when it failed (logged). */
suspend fun saveBitmapToGallery(
    bitmapHandler: BitmapHandler,
    bitmap: Bitmap,
    format: Bitmap.CompressFormat
): SaveResult? = withContext(
    Dispatchers.IO,
    SaveBitmapToGalleryAsyncAction(bitmapHandler, bitmap, format, null) as suspend CoroutineScope.() -> SaveResult?
)
