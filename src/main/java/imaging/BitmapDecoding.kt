/*
 * Suspends while Coil loads an image from a string source into a Bitmap, turning a failed load
 * into an exception.
 */
@file:JvmName("BitmapDecoding")

package imaging

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Size
import java.io.IOException

/**
 * Loads the image at url (an http(s) address, a file path or a content uri) into a software
 * bitmap with the app's image loader. Throws IOException when it can't be loaded.
 */
suspend fun decodeBitmap(context: Context, url: String): Bitmap {
    // Hardware bitmaps can't be read from the CPU or drawn on a software Canvas, so they are
    // disabled. Size.ORIGINAL keeps the source's full pixel size instead of downsampling it.
    val request = ImageRequest.Builder(context)
        .data(url)
        .allowHardware(false)
        .size(Size.ORIGINAL)
        .build()
    // execute returns either a success or an error result, so the when needs no else branch. A
    // failure surfaces as IOException with the loader's cause attached.
    return when (val result = context.imageLoader.execute(request)) {
        is SuccessResult -> result.drawable.toBitmap()
        is ErrorResult -> throw IOException("Cannot load $url", result.throwable)
    }
}
