package app.remove.repository

import android.content.Context
import android.graphics.Bitmap

/** The image at source (a path, uri, url or base64 text), decoded as BitmapHandler.loadBitmap does. */
internal fun Context.loadBitmap(source: String): Bitmap = BitmapHandler().loadBitmap(source)
