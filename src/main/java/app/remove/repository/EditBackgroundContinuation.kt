/*
 * Builds an image whose background is replaced. The image at imagePath is loaded and transformed
 * by the repository's bitmap handler to the source bitmap's size using the snap options. A scaled
 * copy is saved, and then the result is drawn under sourceBitmap on a new ARGB_8888 bitmap.
 * Exceptions while loading or composing are logged and yield null.
 */
package app.remove.repository

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import gesture.SnapTransformInfo
import timber.log.Timber

internal class EditBackgroundContinuation(
    private val repository: RemoveBackgroundRepository,
    private val imagePath: String,
    private val sourceBitmap: Bitmap,
    private val backgroundOptions: SnapTransformInfo,
    private val scale: Float,
) {
    suspend operator fun invoke(): Bitmap? {
        // A failed load is logged and leaves bitmap null, so the let block is skipped and null is
        // returned.
        val bitmap: Bitmap? = try {
            repository.bitmapHandler.loadBitmap(imagePath)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        try {
            bitmap?.let { image ->
                val background = repository.bitmapHandler.transformBitmap(
                    srcBitmap = image,
                    originalFrameWidth = sourceBitmap.width,
                    originalFrameHeight = sourceBitmap.height,
                    backgroundOptions = backgroundOptions
                )?.also {
                    repository.saveScaled(
                        it,
                        scale
                    )
                }
                val resultBitmap = Bitmap.createBitmap(
                    sourceBitmap.width,
                    sourceBitmap.height,
                    Bitmap.Config.ARGB_8888
                )

                // remove background is replaced by new background
                val mCanvas = Canvas(resultBitmap)
                val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                // A null background throws here, and the catch returns null. sourceBitmap is drawn
                // second so that its transparent pixels show the background.
                mCanvas.drawBitmap(background!!, 0f, 0f, mPaint)
                mCanvas.drawBitmap(sourceBitmap, 0f, 0f, mPaint)
                // The background is recycled only after saveScaled and both draws have used it;
                // resultBitmap is the only bitmap this method returns.
                background.recycle()
                return resultBitmap
            }

            return null
        } catch (e: Exception) {
            Timber.e(e)
            return null
        }
    }
}
