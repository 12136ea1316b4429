/*
 * Runs the remove-objects tool's server calls and gallery saves. Erasing goes through
 * EraseObjectsContinuation and saving through SaveBitmapToGalleryAction, both handed this
 * repository. processInpaintSd builds multipart parts, sends them through ApiExecutor and decodes
 * the returned image into an InpaintSdData.
 */
package app.remove.repository

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import app.network.ApiExecutor
import app.network.ApiService
import com.google.android.gms.internal.ads.p00
import app.remove.editor.ImageQuality
import app.remove.save.SaveResult
import editor.data.ErasedData
import editor.data.InpaintSdData
import ixvelio.app.remove.network.model.DetectObjectModel
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.InpaintSdResponse
import timber.log.Timber

/**
 * The remove-objects tool's server calls and saves; SaveBitmapToGalleryAction and the erase and
 * scan steps read context, call and bitmapHandler.
 */
class RemoveObjectRepository(
    @JvmField val context: Context,
    @JvmField val call: ApiService,
    @JvmField val bitmapHandler: BitmapHandler,
) {

    /** Erases the masked and selected objects (see EraseObjectsContinuation). */
    suspend fun eraseObjects(
        sessionId: String,
        originalImage: Bitmap?,
        maskBase: String?,
        maskBrush: Bitmap?,
        originalSessionId: String,
        detectedObjects: List<DetectObjectModel>,
        extraObjects: List<DetectObjectModel>,
        requiredMaskIds: List<String>,
        excludedMaskIds: List<String>,
    ): CustomResult<ErasedData> = EraseObjectsContinuation(
        sessionId, originalImage, this, maskBase, maskBrush, originalSessionId,
        detectedObjects, extraObjects, requiredMaskIds, excludedMaskIds
    )()

    /**
     * Saves the edited bitmap to the gallery over the full-size picked image, at the quality's
     * size, keeping the edit only inside the erased masks; null when it failed.
     */
    suspend fun saveImageToGallery(bitmap: Bitmap?, masks: List<String>, quality: ImageQuality): SaveResult? =
        withContext(
            Dispatchers.IO,
            SaveBitmapToGalleryAction(this, bitmap, masks, quality, null) as suspend CoroutineScope.() -> SaveResult?
        )

    /**
     * Returns Success holding the response and its decoded image, or the Error, and runs on the IO
     * dispatcher because it reads and writes bitmap files.
     */
    suspend fun processInpaintSd(
        originalSessionId: String,
        sessionId: String?,
        fullFilePath: String,
        maskPath: String?,
        imageWidth: Int,
        imageHeight: Int,
        inpaintedImagePath: String?,
    ): CustomResult<InpaintSdData> = withContext(Dispatchers.IO) {
        val originSessionIdPart =
            MultipartBody.Part.createFormData("original_session_id", originalSessionId)
        // When sessionId is given, only the two id parts are sent, because the mask and image
        // uploads below run only without it.
        val sessionIdPart = if (sessionId != null) {
            MultipartBody.Part.createFormData("session_id", sessionId)
        } else {
            null
        }
        var maskBrushPart: MultipartBody.Part? = null
        if (sessionIdPart == null) {
            val maskBrush = try {
                val fullImageBitmap = context.loadBitmap(fullFilePath)
                val maskBrushBitmap = if (maskPath != null) context.loadBitmap(maskPath) else null
                // The output is imageWidth by imageHeight with both sources drawn at the origin,
                // so a larger source is cropped and a smaller one leaves transparent pixels at the
                // right and bottom.
                val finalMaskBrushBitmap =
                    Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888)
                val canvasMaskBrush = Canvas(finalMaskBrushBitmap)
                val paintFinalMaskBrush = Paint(Paint.ANTI_ALIAS_FLAG)
                // The bitmap from fullFilePath is the base mask, and a plain paint copies its
                // pixels with their alpha.
                canvasMaskBrush.drawBitmap(fullImageBitmap, 0f, 0f, paintFinalMaskBrush)
                if (maskBrushBitmap != null) {
                    // Erase the brush strokes from the full mask
                    paintFinalMaskBrush.xfermode =
                        PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                    canvasMaskBrush.drawBitmap(maskBrushBitmap, 0f, 0f, paintFinalMaskBrush)
                }

                // Its return value is used below as a file path; any exception while loading or
                // drawing is logged and leaves the mask out of the request.
                bitmapHandler.saveBitmap(finalMaskBrushBitmap, "inpaint_mask")
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
            if (maskBrush != null) {
                maskBrushPart = p00.o(File(maskBrush), "mask_brush")
            }
        }
        var imagePart: MultipartBody.Part? = null
        // The earlier inpainted image is sent, as the image field, only when there is no session.
        if (sessionIdPart == null && inpaintedImagePath != null) {
            imagePart =
                p00.o(bitmapHandler.fileFromPath(inpaintedImagePath, "inpaint_image"), "image")
        }

        ApiExecutor.execute {
            call.inpaintSd(
                imagePart,
                originSessionIdPart,
                maskBrushPart,
                sessionIdPart
            )
        }.let { result ->
            if (result is CustomResult.Success) {
                // When the response carries an image path it is loaded into a bitmap; otherwise
                // the bitmap in InpaintSdData is null.
                val data = result.data as InpaintSdResponse
                val bitmapInpainted = data.image?.let { context.loadBitmap(it) }
                return@let CustomResult.Success(
                    InpaintSdData(
                        data,
                        bitmapInpainted
                    )
                )
            }
            // Any other result is returned as the Error, so the caller sees the failure unchanged.
            result as CustomResult.Error
        }
    }
}
