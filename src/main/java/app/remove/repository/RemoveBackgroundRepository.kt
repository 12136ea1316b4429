package app.remove.repository

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import app.remove.save.SaveResult
import gesture.SnapTransformInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The remove-background tool's images: cutting the subject out with its mask, the edited
 * backgrounds, temporary files and the gallery save.
 */
class RemoveBackgroundRepository(
    @JvmField val context: Context,
    @JvmField val bitmapHandler: BitmapHandler,
) {
    // The last background drawn behind the subject, kept at the export scale.
    private var scaledBackground: Bitmap? = null

    /** source kept only where mask is opaque; null on failure. */
    suspend fun removeBackground(source: Bitmap, mask: Bitmap): Bitmap? =
        withContext(Dispatchers.Default, MaskCompositor(source, mask, null) as suspend CoroutineScope.() -> Bitmap?)

    /** The subject (sourceBitmap) over the image at imagePath placed by backgroundOptions; null on failure. */
    suspend fun editBackground(
        imagePath: String,
        sourceBitmap: Bitmap,
        backgroundOptions: SnapTransformInfo,
        scale: Float,
    ): Bitmap? = withContext(Dispatchers.IO) {
        EditBackgroundContinuation(this@RemoveBackgroundRepository, imagePath, sourceBitmap, backgroundOptions, scale)()
    }

    /** Keeps the background scaled by scale for the full-size export. */
    fun saveScaled(background: Bitmap, scale: Float) {
        scaledBackground = if (scale == 1f) background.copy(background.config ?: Bitmap.Config.ARGB_8888, false)
        else Bitmap.createScaledBitmap(
            background,
            (background.width * scale).toInt().coerceAtLeast(1),
            (background.height * scale).toInt().coerceAtLeast(1),
            true
        )
    }

    fun loadBitmap(path: String): Bitmap = bitmapHandler.loadBitmap(path)

    fun cropBitmap(bitmap: Bitmap, bounds: Rect): Bitmap =
        Bitmap.createBitmap(bitmap, bounds.left, bounds.top, bounds.width(), bounds.height())

    fun saveBitmap(bitmap: Bitmap, name: String): String? = bitmapHandler.saveBitmap(bitmap, name)

    /** Saves the bitmap as a PNG temporary file; its path, or null. */
    suspend fun saveBitmapToTempFile(bitmap: Bitmap, fileName: String): String? =
        withContext(Dispatchers.IO, TempBitmapSaver(this, bitmap, fileName, null) as suspend CoroutineScope.() -> String?)

    /** Saves the bitmap to the gallery; null when it failed (logged). */
    suspend fun exportBitmap(bitmap: Bitmap, format: Bitmap.CompressFormat): SaveResult? =
        withContext(Dispatchers.IO, GalleryBitmapSaver(this, bitmap, format, null) as suspend CoroutineScope.() -> SaveResult?)
}
