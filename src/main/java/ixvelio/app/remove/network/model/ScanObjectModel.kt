/*
 * Builds the multipart form parts for a scan request: each setter turns a raw value into a named
 * part, and a part stays null until its setter runs.
 */
package ixvelio.app.remove.network.model

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

data class ScanObjectModel(
    var sessionId: MultipartBody.Part? = null,
    var originalPreviewImage: MultipartBody.Part? = null
) {
    fun setOriginalPreviewImage(processingImageFile: File) {
        val name = processingImageFile.name
        // The body reads the file only when the request is written.
        val fileReqBody = processingImageFile.asRequestBody("image/*".toMediaType())
        originalPreviewImage = MultipartBody.Part.createFormData("original_preview_image", name, fileReqBody)
    }

    fun setSessionId(sessionId: String) {
        this.sessionId = MultipartBody.Part.createFormData("session_id", sessionId)
    }
}
