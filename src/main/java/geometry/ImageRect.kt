/*
 * Computes the view-local rectangle covered by an image view's drawable, given the matrix that
 * maps drawable pixels into the content area.
 */
@file:JvmName("ImageRectKt")

package geometry

import android.graphics.Matrix
import android.graphics.RectF
import android.widget.ImageView

/**
 * Where the image view's drawable is drawn inside the view: its bounds mapped by matrix (the
 * view's image matrix), offset by the view's padding. Empty when there is no drawable.
 */
fun getImageRect(imageView: ImageView, matrix: Matrix): RectF {
    val drawable = imageView.drawable ?: return RectF()
    // Example: a 1000×500 drawable under a 0.5 scale plus a 100 px y shift, with 16 px padding,
    // ends at (16, 116, 516, 366).
    val rect = RectF(0f, 0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
    matrix.mapRect(rect)
    rect.offset(imageView.paddingLeft.toFloat(), imageView.paddingTop.toFloat())
    return rect
}
