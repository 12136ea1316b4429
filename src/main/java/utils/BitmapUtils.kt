/*
 * Compresses the whole bitmap to PNG in memory and returns it as base64 text. PNG ignores the
 * quality value 100, and context is never read.
 */
package utils

import android.content.Context
import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

/** The bitmap as PNG, base64 encoded (no line breaks). */
@Suppress("UNUSED_PARAMETER")
fun Bitmap.bitmapToBase64(context: Context): String {
    val bytes = ByteArrayOutputStream().also { compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    return Base64.encodeToString(bytes, Base64.NO_WRAP)
}
