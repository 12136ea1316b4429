/*
 * Computes the rectangle an image view's drawable covers inside that view, from its intrinsic
 * size, image matrix and padding.
 */
package graphics

import android.graphics.Matrix
import android.graphics.RectF
import android.widget.ImageView

/**
 * Where this view draws its image, in its own coordinates (its image matrix and padding): an
 * empty rect without an image. contentMatrix is the transformation a zooming parent applies to
 * the whole content; it moves this view and its siblings together, so the bounds within the
 * content don't depend on it.
 */
fun ImageView.getBounds(@Suppress("UNUSED_PARAMETER") contentMatrix: Matrix): RectF {
    // Returns an empty rect when there is no drawable.
    val image = drawable ?: return RectF()
    val rect = RectF(0f, 0f, image.intrinsicWidth.toFloat(), image.intrinsicHeight.toFloat())
    // Only the view's own image matrix is used. contentMatrix is never read, so the result is the
    // same for any matrix passed.
    imageMatrix.mapRect(rect)
    rect.offset(paddingLeft.toFloat(), paddingTop.toFloat())
    return rect
}
