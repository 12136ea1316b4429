/*
 * Builds a face-swapped image by pasting the chosen face image for each selected detected face
 * over a mutable copy of the original bitmap, at that face's box. The result is saved as a JPEG
 * and its path goes to resultImagePathFlow. Loading state and the ResultSaving and ResultSaved
 * events bracket the work.
 */
package app.enhance.coroutines

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import app.enhance.event.SaveEvent
import timber.log.Timber

suspend fun EnhanceImageViewModel.swapFaces(positions: Map<Int, Int>) {
    val startTime = System.currentTimeMillis()
    _loadingState.value = true
    _savedEvent.send(SaveEvent.ResultSaving)
    val overLayItems=
        faceResponse
            .filter {
                // Only faces whose faceId is a key in positions and whose faces list is non-empty
                // are kept, so the !! below cannot fail.
                if (positions.containsKey(it.faceId)) {
                    val list = it.faces
                    if (list.isNullOrEmpty()) {
                        return@filter false
                    } else {
                        return@filter true
                    }
                } else {
                    return@filter false
                }
            }.map {
                // positions maps a faceId to an index into that face's faces list, and an index
                // past its end throws.
                val path=it.faces?.get(positions[it.faceId]!!) ?: ""
                val bound=it.box?.filterNotNull() ?: emptyList()
                val pair=Pair(bound,loadImageFromUrl(path))
                pair
            }

    val path = originalPath?: ""
    val value = scale
    // copy gives a mutable bitmap, which Canvas needs in order to draw onto it.
    val swappedBitmap=bitmapHandler.getBitmapFromPath(path).copy(Bitmap.Config.ARGB_8888, true)
    val paintSrc = Paint().apply {
        isAntiAlias = true
        isFilterBitmap = true
        isDither = true
    }
    val cs= Canvas(swappedBitmap)
    overLayItems.forEach {
        val src=it.second
        val bound=it.first
        if (src != null && bound.size >= 4) {
            // A box of fewer than four values is skipped.
            // Box is read as x, y, width, height times scale; [10,20,50,60] at scale 2 draws
            // 100x120 at (20,40).
            val bitmap = Bitmap.createScaledBitmap(
                src,
                bound[2]*value.toInt(),
                bound[3]*value.toInt(),
                true)
            cs.drawBitmap(bitmap,bound[0]*value.toFloat(),bound[1]*value.toFloat(),paintSrc)
        }
    }
    val name=bitmapHandler.saveBitmap(swappedBitmap,"Temp_image"+System.currentTimeMillis(),Bitmap.CompressFormat.JPEG).orEmpty()
    // The bitmap is recycled only after saveBitmap has written it, and it must not be touched
    // afterwards.
    swappedBitmap.recycle()
    resultImagePathFlow.value = name
    val endTime = System.currentTimeMillis()
    val processedTime = endTime - startTime
    Timber.tag("LogService").d("processed within $processedTime ms")
    // This closes the ResultSaving event that was sent at the start.
    _savedEvent.send(SaveEvent.ResultSaved)
    _loadingState.value = false
}
