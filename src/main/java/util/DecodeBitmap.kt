/*
 * Picks a byte source from the string's form, reads all bytes on the IO dispatcher and decodes
 * them in one go. Any exception along the way becomes a null result.
 */
package util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URL

/**
 * Decodes an image the server names by URL, by file path or as base64 text (a data: URL or plain);
 * null when it cannot be read or is not an image.
 */
suspend fun decodeBitmap(context: Context, source: String): Bitmap? = withContext(Dispatchers.IO) {
    runCatching {
        // In the base64 branch, the text up to the first comma (a data: URL's header) is dropped;
        // without a comma, the whole string is decoded.
        val bytes = when {
            source.startsWith("http://") || source.startsWith("https://") -> URL(source).openStream().use { it.readBytes() }
            // A null stream from the resolver fails the !!, and runCatching turns that failure
            // into null.
            source.startsWith("content:") || source.startsWith("file:") ->
                context.contentResolver.openInputStream(Uri.parse(source))!!.use { it.readBytes() }
            File(source).isFile -> File(source).readBytes()
            else -> Base64.decode(source.substringAfter(","), Base64.DEFAULT)
        }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }.getOrNull()
}
