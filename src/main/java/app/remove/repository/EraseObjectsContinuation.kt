/*
 * Builds an erase request and sends it through ApiExecutor to the repository's eraseObject call,
 * wrapping a success in ErasedData. The request holds the session ids, an optional preview image,
 * optional base and brush masks, and a filtered set of detected objects. The preview image is
 * attached only when sessionId is empty. Bitmaps are first written to files by the repository's
 * bitmap handler, and a failed save throws IOException before any request is sent.
 */
package app.remove.repository

import android.graphics.Bitmap
import app.network.ApiExecutor
import editor.data.ErasedData
import java.io.File
import java.io.IOException
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.DetectObjectModel
import ixvelio.app.remove.network.model.EraseObjectModel
import ixvelio.app.remove.network.model.MaskObject

internal class EraseObjectsContinuation(
    private val sessionId: String,
    private val originalImage: Bitmap?,
    private val repository: RemoveObjectRepository,
    private val maskBase: String?,
    private val maskBrush: Bitmap?,
    private val originalSessionId: String,
    private val detectedObjects: List<DetectObjectModel>,
    private val extraObjects: List<DetectObjectModel>,
    private val requiredMaskIds: List<String>,
    private val excludedMaskIds: List<String>,
) {
    suspend operator fun invoke(): CustomResult<ErasedData> {
        val erase = EraseObjectModel()
        erase.setOriginalSessionId(originalSessionId)
        erase.setSessionId(sessionId)
        if (sessionId.isEmpty()) {
            originalImage?.let {
                erase.setOriginalPreviewImage(
                    File(repository.bitmapHandler
                        .saveBitmap(
                            it,
                            "erase_bitmap"
                        ) ?: throw IOException("Cannot save erase_bitmap")))
            }
        }
        // maskBase is handed to fileFromPath as a path string, unlike maskBrush, which is saved
        // from a bitmap.
        maskBase?.let { maskBase ->
            erase.setMaskBase(
                repository.bitmapHandler.fileFromPath(
                    maskBase,
                    "mask_base"
                ))
        }

        maskBrush?.let { maskBrush ->
            erase.setMaskBrush(
                File(repository.bitmapHandler.saveBitmap(
                    maskBrush,
                    "mask_brush"
                ) ?: throw IOException("Cannot save mask_brush")))
        }

        // The selection keeps detected objects whose requiredMaskId is in requiredMaskIds, plus
        // extra objects that have no maskId or whose requiredMaskId is not required. For example,
        // with requiredMaskIds = [a], a detected object with requiredMaskId b is dropped, while an
        // extra object with requiredMaskId b is kept.
        val objectMask = arrayListOf<DetectObjectModel>()
        detectedObjects.forEach {
            if (requiredMaskIds.contains(it.requiredMaskId)) {
                objectMask.add(it)
            }
        }
        extraObjects.forEach {
            if (it.maskId.isNullOrEmpty() ||
                !requiredMaskIds.contains(it.requiredMaskId)
            ) {
                objectMask.add(it)
            }
        }

        // Objects whose maskId is in excludedMaskIds are removed. Objects with a null maskId
        // always stay, because excludedMaskIds holds only non-null strings.
        val maskObject = objectMask.filter { excludedMaskIds.all { i -> i != it.maskId } }
        erase.setMaskObjects(
            maskObject.map {
                MaskObject(
                    it.box.map { it.toInt() },
                    it.mask
                )
            })

        // An Error from ApiExecutor is returned unchanged.
        return when (
            val result =
                ApiExecutor.execute {
                    repository.call
                        .eraseObject(
                            erase.sessionId,
                            erase.originalImage,
                            erase.maskBase,
                            erase.maskBrush,
                            erase.maskObjects,
                            erase.originalSessionId
                        )
                }
        ) {
            is CustomResult.Error -> result
            is CustomResult.Success -> {
                // ErasedData carries the response, the non-null mask ids that were sent, and the
                // edited image loaded from its path, or null when the response has no edited
                // image.
                CustomResult.Success(
                    ErasedData(
                        result.data,
                        ArrayList(maskObject.mapNotNull { it.maskId }),
                        result.data.editedImage?.image?.let {
                            repository.bitmapHandler.loadBitmap(
                                it,
                            )
                        }
                    )
                )
            }
        }
    }
}
