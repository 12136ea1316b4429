/*
 * Loads a remote image into an editable, full-size bitmap through Coil.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Size

/**
 * Downloads the image at url (through the app's image loader and its caches) as a software
 * bitmap that can be drawn on and read pixel by pixel; null when it can't be had.
 */
suspend fun fetchBitmap(context: Context, url: String): Bitmap? {
    // Hardware bitmaps are turned off because their pixels can't be read or drawn on with a
    // software Canvas. Size.ORIGINAL keeps the full resolution.
    val request = ImageRequest.Builder(context)
        .data(url)
        .allowHardware(false)
        .size(Size.ORIGINAL)
        .build()
    // An error result gives null, and so does any drawable that is not a BitmapDrawable.
    val result = context.imageLoader.execute(request) as? SuccessResult ?: return null
    return (result.drawable as? BitmapDrawable)?.bitmap
}
