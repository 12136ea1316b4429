/*
 * Gathers multipart form parts for one request. Each setter turns a file, a mask-object list or a
 * session id into a MultipartBody.Part field. Each field stays null until its setter runs, and
 * calling a setter again replaces the earlier part. Callers set the parts they need, then read the
 * fields when sending.
 */
package ixvelio.app.remove.network.model

import com.google.android.gms.internal.ads.p00
import com.google.gson.Gson
import okhttp3.MultipartBody
import java.io.File

data class EraseObjectModel(
    var originalSessionId: MultipartBody.Part? = null,
    var sessionId: MultipartBody.Part? = null,
    var originalImage: MultipartBody.Part? = null,
    var maskBase: MultipartBody.Part? = null,
    var maskBrush: MultipartBody.Part? = null,
    var maskObjects: MultipartBody.Part? = null
) {

    /**
     * The part is built by p00.o from the file and the MASK_BASE form name.
     */
    fun setMaskBase(maskBaseFile: File) {
        this.maskBase = p00.o(maskBaseFile, MASK_BASE)
    }


    fun setMaskBrush(maskBrushFile: File) {
        this.maskBrush = p00.o(maskBrushFile, MASK_BRUSH)
    }

    /**
     * The whole list is serialized by a fresh Gson into one JSON text field, so an empty list
     * sends "[]".
     */
    fun setMaskObjects(selectedMasks: List<MaskObject>) {
        val maskObjectString = Gson().toJson(selectedMasks)
        this.maskObjects =
            MultipartBody.Part.createFormData(MASK_OBJECTS, maskObjectString)
    }


    fun setOriginalPreviewImage(processingImageFile: File) {
        this.originalImage =
            p00.o(processingImageFile, ORIGINAL_PREVIEW_IMAGE)
    }

    /**
     * The session-id parts are plain text fields whose names are written inline rather than taken
     * from the companion constants.
     */
    fun setOriginalSessionId(sessionId: String) {
        this.originalSessionId = MultipartBody.Part.createFormData(
            "original_session_id",
            sessionId
        )
    }

    fun setSessionId(sessionId: String) {
        this.sessionId = MultipartBody.Part.createFormData("session_id", sessionId)
    }


    /**
     * These are the form field names for the file and JSON parts.
     */
    companion object {
        const val MASK_BASE = "mask_base"
        const val ORIGINAL_PREVIEW_IMAGE = "original_preview_image"
        const val MASK_BRUSH = "mask_brush"
        const val MASK_OBJECTS = "mask_objects"
    }


}
