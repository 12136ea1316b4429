/*
 * Builds the tool's output bitmaps by layering onto a new ARGB_8888 canvas the size of the
 * subject: a colour, or a blurred and transformed photo, goes first, and the subject is drawn at
 * (0, 0) on top. Work runs inside withContext, on Default for drawing and on IO where files are
 * involved; removeBackground, editBackground and the file savers hand their work to block objects,
 * passing this repository where they need it. The only state, scaledBackground, is replaced by
 * each saveScaled call.
 */
package app.remove.repository

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import app.remove.save.SaveResult
import gesture.SnapTransformInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * The remove-background tool's images: cutting the subject out with its mask, the edited
 * backgrounds, temporary files and the gallery save.
 */
class ImageRepository2(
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
        EditBackgroundContinuation(this@ImageRepository2, imagePath, sourceBitmap, backgroundOptions, scale)()
    }

    /** Keeps the background scaled by scale for the full-size export. */
    fun saveScaled(background: Bitmap, scale: Float) {
        // At scale 1 a copy is kept, so later changes to the caller's bitmap, or recycling it,
        // leave this one intact. Otherwise each side is truncated and held at 1 pixel or more:
        // 1000×600 at 0.25 gives 250×150, and at 0.0005 gives 1×1.
        scaledBackground = if (scale == 1f) background.copy(background.config ?: Bitmap.Config.ARGB_8888, false)
        else Bitmap.createScaledBitmap(
            background,
            (background.width * scale).toInt().coerceAtLeast(1),
            (background.height * scale).toInt().coerceAtLeast(1),
            true
        )
    }

    /** The image at path (see BitmapHandler.loadBitmap); null when it can't be read. */
    fun loadBitmap(path: String): Bitmap? = runCatching { bitmapHandler.loadBitmap(path) }.getOrNull()

    /**
     * The subject (origin) over a plain colour ("#RRGGBB" or "#AARRGGBB") drawn at opacity
     * percent (0 to 100); null on failure.
     */
    suspend fun saveColorBackground(origin: Bitmap, color: String, opacity: Float): Bitmap? =
        withContext(Dispatchers.Default) {
            try {
                val result = Bitmap.createBitmap(origin.width, origin.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(result)
                val paint = Paint()
                paint.color = Color.parseColor(color)
                // Setting color also sets alpha, so the colour's own alpha is scaled here,
                // afterwards. #80FF0000 (alpha 128) at opacity 50 gives 64, #FF0000 at 100 stays
                // 255, and any opacity above 100 is clamped to 255. A colour string that
                // parseColor rejects throws, and the catch returns null.
                paint.alpha = (Color.alpha(paint.color) * opacity / 100f).roundToInt().coerceIn(0, 255)
                canvas.drawRect(0f, 0f, origin.width.toFloat(), origin.height.toFloat(), paint)
                canvas.drawBitmap(origin, 0f, 0f, Paint(Paint.ANTI_ALIAS_FLAG))
                result
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        }

    /**
     * The subject (origin) over the photo at photoUrl, blurred by blur percent (0 to 100), laid
     * out as the editor shows it: covering the frame, centred, then moved by backgroundInfo (view
     * pixels for a background contentWidth wide; null: not moved). Null on failure.
     */
    suspend fun savePhotoBackground(photoUrl: String, origin: Bitmap, backgroundInfo: SnapTransformInfo?, blur: Float): Bitmap? =
        withContext(Dispatchers.IO) {
            try {
                val photo = blurred(bitmapHandler.loadBitmap(photoUrl), blur)
                val width = origin.width.toFloat()
                val height = origin.height.toFloat()
                // The larger ratio makes the photo cover both axes: a 1000×500 photo behind a
                // 500×500 frame gets max(0.5, 1) = 1. It stays 1000×500 and overflows sideways,
                // and the next step centres it at x = −250.
                val cover = max(width / photo.width, height / photo.height)
                val contentWidth = photo.width * cover
                val info = backgroundInfo ?: SnapTransformInfo()
                // View pixels to frame pixels: the background is contentWidth wide on screen.
                val k = if (info.contentWidth > 1f) contentWidth / info.contentWidth else 1f
                val matrix = Matrix()
                matrix.postScale(cover, cover)
                matrix.postTranslate((width - contentWidth) / 2f, (height - photo.height * cover) / 2f)
                // Each post step applies after the ones before it. So zoom and rotation pivot on
                // the frame's centre once the photo is centred, and the drag, added last, is not
                // scaled or rotated by them.
                matrix.postScale(info.scale, info.scale, width / 2f, height / 2f)
                matrix.postRotate(info.rotation, width / 2f, height / 2f)
                matrix.postTranslate(info.translateX * k, info.translateY * k)
                val result = Bitmap.createBitmap(origin.width, origin.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(result)
                canvas.drawBitmap(photo, matrix, Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG))
                canvas.drawBitmap(origin, 0f, 0f, Paint(Paint.ANTI_ALIAS_FLAG))
                result
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
        }

    // A soft blur: shrunk (more for more blur) and scaled back up with filtering.
    private fun blurred(bitmap: Bitmap, blur: Float): Bitmap {
        // Zero or negative blur returns the bitmap itself, not a copy.
        if (blur <= 0f) return bitmap
        // factor rises from 1 at blur 0 to 13 at 100. At 50 it is 7, so a 700×350 photo shrinks to
        // 100×50 before it is scaled back up.
        val factor = 1f + blur / 100f * 12f
        val small = Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width / factor).toInt().coerceAtLeast(1),
            (bitmap.height / factor).toInt().coerceAtLeast(1),
            true
        )
        // Scaling back to the exact original size keeps savePhotoBackground's cover maths
        // independent of blur.
        return Bitmap.createScaledBitmap(small, bitmap.width, bitmap.height, true)
    }

    /**
     * Bounds must lie inside bitmap; otherwise Bitmap.createBitmap throws, and nothing here
     * catches it.
     */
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

/** The remove-background repository, as the Kotlin screens name it. */
typealias RemoveBackgroundRepository = ImageRepository2
