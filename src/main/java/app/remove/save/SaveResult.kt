package app.remove.save

import android.net.Uri

/**
 * An image saved to the gallery: uri is its MediaStore entry (shown, shared), toolUri the copy the
 * next tool reads when the user opens another tool from the saved-image dialog.
 */
data class SaveResult(
    @JvmField val uri: Uri?,
    @JvmField val toolUri: Uri?
)
