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
import editor.data.InpaintSdData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.InpaintSdResponse
import timber.log.Timber

class RemoveObjectRepository(
    private val context: Context,
    private val call: ApiService,
    private val bitmapHandler: BitmapHandler,
) {

    suspend fun processInpaintSd(
        originalSessionId: String,
        sessionId: String?,
        fullFilePath: String,
        maskPath: String?,
        imageWidth: Int,
        imageHeight: Int,
        inpaintedImagePath: String?,
    ): CustomResult<Any> = withContext(Dispatchers.IO) {
        val originSessionIdPart =
            MultipartBody.Part.createFormData("original_session_id", originalSessionId)
        val sessionIdPart = if (sessionId != null) {
            MultipartBody.Part.createFormData("session_id", sessionId)
        } else {
            null
        }
        var maskBrushPart: MultipartBody.Part? = null
        // When a session id is given, no mask or image part is built, and the request carries only
        // the id parts.
        if (sessionIdPart == null) {
            val maskBrush = try {
                val fullImageBitmap = context.loadBitmap(fullFilePath)
                val maskBrushBitmap = if (maskPath != null) context.loadBitmap(maskPath) else null
                // The mask has the target size, and both sources are drawn unscaled at the origin,
                // so anything beyond imageWidth x imageHeight is cut off.
                val finalMaskBrushBitmap =
                    Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888)
                val canvasMaskBrush = Canvas(finalMaskBrushBitmap)
                val paintFinalMaskBrush = Paint(Paint.ANTI_ALIAS_FLAG)
                canvasMaskBrush.drawBitmap(fullImageBitmap, 0f, 0f, paintFinalMaskBrush)
                if (maskBrushBitmap != null) {
                    // Erase the brush strokes from the full mask
                    paintFinalMaskBrush.xfermode =
                        PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
                    canvasMaskBrush.drawBitmap(maskBrushBitmap, 0f, 0f, paintFinalMaskBrush)
                }

                bitmapHandler.saveBitmap(finalMaskBrushBitmap, "inpaint_mask")
            } catch (e: Exception) {
                Timber.e(e)
                null
            }
            if (maskBrush != null) {
                maskBrushPart = p00.o(maskBrush, "mask_brush")
            }
        }
        var imagePart: MultipartBody.Part? = null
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
                // This cast assumes a successful call always carries an InpaintSdResponse; other
                // results pass through unchanged.
                val data = result.data as InpaintSdResponse
                // Stays null when the response has no image.
                val bitmapInpainted = data.image?.let { context.loadBitmap(it) }
                return@let CustomResult.Success(
                    InpaintSdData(
                        metaData = data,
                        bitmapInpainted = bitmapInpainted
                    )
                )
            }
            result
        }
    }
}
