/*
 * Asks the server to detect objects, then attaches a cropped image to each detected object. With
 * no session id the temporary input file is sent, otherwise the existing session id, and an error
 * result from the call is returned unchanged. On success the objects are sorted with an area
 * comparator. Each box is cut out of the original image and stored as Base64 on the object itself.
 * The sorted list is then returned with the server's session id and suggested ids.
 */
package app.remove.repository

import android.graphics.Bitmap
import android.graphics.RectF
import app.network.ApiExecutor
import editor.data.AiDetectedData
import java.util.Locale
import timber.log.Timber
import kotlin.math.min
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.DetectObjectModel
import ixvelio.app.remove.network.model.ScanObjectModel
import utils.bitmapToBase64
import km.a_2

suspend fun RemoveObjectRepository.scanObjects(sessionId: String?): CustomResult<AiDetectedData> {
    val scanObjectModel: ScanObjectModel = ScanObjectModel()
    // A null id and an empty id both mean there is no session yet, so the preview image is
    // uploaded instead.
    if (sessionId.isNullOrEmpty()) {
        scanObjectModel.setOriginalPreviewImage(bitmapHandler.tempInputFile())
    } else {
        scanObjectModel.setSessionId(sessionId)
    }

    when (val response = ApiExecutor.execute {
        // The device's language code is sent with the request, along with whichever of the session
        // id and the image was set above.
        call.scanObjects(Locale.getDefault().language, scanObjectModel.sessionId, scanObjectModel.originalPreviewImage)
    }) {
        is CustomResult.Error -> return response
        is CustomResult.Success -> {
            // Crops come from the full original image, so the box coordinates are used as pixel
            // positions in that bitmap.
            val tmpBitmap: Bitmap = BitmapHandler.getBitmap(BitmapHandler.getOriginalImage())
            val detectedObjects = response.data.objects
            val sortedObjects: List<DetectObjectModel> = detectedObjects.sortedWith(DetectObjectAreaComparator<DetectObjectModel>())

            for (detectObject in sortedObjects) {
                val box = detectObject.box
                // The box is read as left, top, right, bottom, so it needs at least four entries.
                val rect = RectF(box[0], box[1], box[2], box[3])
                // Mask image
                detectObject.maskImageBase64 = try {
                    // Bitmap.createBitmap throws IllegalArgumentException when the region goes
                    // past the bitmap or has zero width or height, which sends control to the
                    // fallback below.
                    val tempMaskImage = Bitmap.createBitmap(
                        tmpBitmap,
                        rect.left.toInt(),
                        rect.top.toInt(),
                        rect.width().toInt(),
                        rect.height().toInt()
                    )
                    tempMaskImage.bitmapToBase64(context)
                } catch (e: Exception) {
                    // Any failure falls back to a crop clamped to the bitmap's bounds, at least one
                    // pixel, but only IllegalArgumentException is reported. For example, a 1000 px
                    // wide bitmap with left 900 and width 150 is cropped to width 100.
                    if (e is IllegalArgumentException) {
                        val throwable = Throwable(
                            "Rect is outside of the bitmap: Bitmap size: ${tmpBitmap.width} - ${tmpBitmap.height} - rect: $rect"
                        )
                        a_2.a.g(throwable)
                    }
                    // Clamp the crop size to the bitmap bounds
                    val left = rect.left.toInt().coerceIn(0, tmpBitmap.width - 1)
                    val top = rect.top.toInt().coerceIn(0, tmpBitmap.height - 1)
                    val tempMaskImage = Bitmap.createBitmap(
                        tmpBitmap,
                        left,
                        top,
                        min(rect.width().toInt(), tmpBitmap.width - left).coerceAtLeast(1),
                        min(rect.height().toInt(), tmpBitmap.height - top).coerceAtLeast(1)
                    )
                    tempMaskImage.bitmapToBase64(context)
                }
            }

            // A missing suggestion list becomes an empty one, so the result never carries null
            // ids.
            val suggestObjectIds = response.data.suggestObjectIds ?: emptyList()
            // The sorted list is returned, and each of its objects now holds its mask image.
            return CustomResult.Success(AiDetectedData(response.data.sessionId, sortedObjects, suggestObjectIds))
        }
    }
}
