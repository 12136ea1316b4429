/*
 * Turns base64 image text into a bitmap.
 */
@file:JvmName("Base64Bitmaps")

package extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

/**
 * Decodes a base64 image (plain or as a data: URL) into a bitmap; null when the text is missing
 * or is not an image.
 */
fun Context.decodeBase64Bitmap(base64: String?): Bitmap? {
    if (base64.isNullOrEmpty()) return null
    // substringAfter returns the whole text when the marker is absent, so plain base64 passes
    // through unchanged and a data: URL loses its prefix.
    val data = base64.substringAfter("base64,")
    return try {
        val bytes = Base64.decode(data, Base64.DEFAULT)
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    } catch (e: IllegalArgumentException) {
        null
    }
}
