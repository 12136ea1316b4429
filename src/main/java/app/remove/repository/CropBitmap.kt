/*
 * Draws a mask that is the size of a crop back into a bitmap the size of the original, at the
 * crop's place.
 */
package app.remove.repository

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

/**
 * Puts the mask of a cropped image back into the frame of the uncropped original: a transparent
 * bitmap the original's size with mask drawn over cropRect, so the image can be cropped again from
 * the original. Null when the bitmap can't be made.
 */
fun CropBitmap(original: Bitmap, mask: Bitmap, cropRect: Rect): Bitmap? = try {
    val full = Bitmap.createBitmap(original.width, original.height, Bitmap.Config.ARGB_8888)
    // A null source rectangle draws the whole mask, stretched into cropRect. Example: a 500x500
    // mask with cropRect (100,100)-(400,400) is drawn at 300x300. Pixels outside cropRect stay
    // transparent.
    Canvas(full).drawBitmap(mask, null, cropRect, Paint(Paint.FILTER_BITMAP_FLAG))
    full
} catch (e: Exception) {
    null
}
