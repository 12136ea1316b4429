/*
 * Holds one centred inner frame, content, which contains the image and a hidden selection view.
 * Every move, scale and rotation goes onto content's view properties, so the image and its frame
 * transform together. onTouchEvent claims a gesture only when ACTION_DOWN lands on the transformed
 * image, then turns each move into deltas from the last pointer position, finger distance and
 * angle, and reports start, move and end to touchListener. getTransformInfo and setTransformInfo
 * read and write those same properties.
 */
package ixvelio.app.remove.customview.layer

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import gesture.SnapTransformInfo
import ixvelio.app.remove.R
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * A movable image layer: the image, centred, with a selection frame around it. One finger drags
 * it; two fingers scale and rotate it. Touches that miss the image go on to the views below.
 * The layer's placement is read and set as a SnapTransformInfo (rotation, scale, translation and
 * the image's unscaled size, which the translation is relative to).
 */
class SnapLayerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** Told when a gesture on the layer starts, moves and ends. */
    interface TouchListener {
        fun onTouchStart(view: SnapLayerImageView)
        fun onTouchMove(view: SnapLayerImageView)
        fun onTouchComplete()
    }

    companion object {
        /** Read by listeners that use this view; it carries no value of its own. */
        @JvmField
        val DEFAULT_VALUE = 0
    }

    /** The image and its selection frame, moved together. */
    @JvmField
    val content: FrameLayout = FrameLayout(context)

    @JvmField
    val imageView: ImageView = ImageView(context)

    /** The frame shown around the layer while it is being moved. */
    @JvmField
    val selectionView: View = View(context)

    var touchListener: TouchListener? = null

    /**
     * True from an ACTION_DOWN that hit the image until UP or CANCEL. It is also what onTouchEvent
     * returns, so a missed touch passes to the views below.
     */
    private var touching = false
    private var lastX = 0f
    private var lastY = 0f
    private var lastDistance = 0f
    private var lastAngle = 0f

    init {
        // FIT_XY stretches the bitmap to the image view's size, and that size is what gets saved
        // as contentWidth and contentHeight.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        content.addView(imageView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        selectionView.setBackgroundResource(R.drawable.removebg_layer_selection)
        selectionView.visibility = View.GONE
        // MATCH_PARENT inside the wrap_content frame gives the selection view the image's size.
        content.addView(selectionView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(content, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /**
     * Only scaleX is saved as scale. That is enough because both the gestures and setTransformInfo
     * set scaleX and scaleY together.
     */
    fun getTransformInfo(): SnapTransformInfo = SnapTransformInfo(
        content.rotation,
        content.scaleX,
        content.translationX,
        content.translationY,
        imageView.width.toFloat(),
        imageView.height.toFloat()
    )

    /** Places the layer; a translation saved for another image size is scaled to this one. */
    fun setTransformInfo(info: SnapTransformInfo) {
        val width = imageView.width.toFloat()
        // Example: a translateX of 100 saved for a 500px-wide image, now shown 250px wide, gives a
        // ratio of 0.5 and a translationX of 50. If the saved width is 1 or less, or the view is
        // not laid out yet, the values are used unchanged.
        val ratio = if (info.contentWidth > 1f && width > 0f) width / info.contentWidth else 1f
        content.rotation = info.rotation
        content.scaleX = info.scale
        content.scaleY = info.scale
        content.translationX = info.translateX * ratio
        content.translationY = info.translateY * ratio
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (!hitsImage(event.x, event.y)) return false
                touching = true
                lastX = event.x
                lastY = event.y
                selectionView.visibility = View.VISIBLE
                touchListener?.onTouchStart(this)
            }

            MotionEvent.ACTION_POINTER_DOWN -> if (touching && event.pointerCount >= 2) {
                // The second finger sets the baseline for distance and angle, so the first
                // two-finger move starts from zero change.
                lastDistance = distance(event)
                lastAngle = angle(event)
            }

            MotionEvent.ACTION_MOVE -> if (touching) {
                if (event.pointerCount >= 2) {
                    val distance = distance(event)
                    val angle = angle(event)
                    // A zero baseline would divide by zero, so scaling waits for the next move.
                    // Example: fingers going from 200px to 300px apart at scale 1 give 1.5, and
                    // the result is held between 0.1 and 10.
                    if (lastDistance > 0f) {
                        val scale = (content.scaleX * distance / lastDistance).coerceIn(0.1f, 10f)
                        content.scaleX = scale
                        content.scaleY = scale
                    }
                    content.rotation += angle - lastAngle
                    lastDistance = distance
                    lastAngle = angle
                } else {
                    content.translationX += event.x - lastX
                    content.translationY += event.y - lastY
                }
                // Updated during pinches as well, so the first pointer's position is the drag
                // baseline whenever one finger remains.
                lastX = event.x
                lastY = event.y
                touchListener?.onTouchMove(this)
            }

            MotionEvent.ACTION_POINTER_UP -> if (touching) {
                // The finger left on the screen drags from where it is.
                val index = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(index)
                lastY = event.getY(index)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (touching) {
                touching = false
                touchListener?.onTouchComplete()
            }
        }
        return touching
    }

    /** Whether (x, y) in this view falls on the image as it is placed now. */
    private fun hitsImage(x: Float, y: Float): Boolean {
        if (content.width == 0 || content.height == 0) return false
        // Takes the point into content's parent-relative frame. The inverse of content's
        // translation, rotation and scale matrix then maps it to content's own unrotated
        // coordinates, which are checked against its size.
        val point = floatArrayOf(x - content.left, y - content.top)
        val inverse = Matrix()
        // A matrix that cannot be inverted, such as one at scale 0, counts as a miss.
        if (!content.matrix.invert(inverse)) return false
        inverse.mapPoints(point)
        return point[0] in 0f..content.width.toFloat() && point[1] in 0f..content.height.toFloat()
    }

    private fun distance(event: MotionEvent): Float =
        hypot(event.getX(1) - event.getX(0), event.getY(1) - event.getY(0))

    private fun angle(event: MotionEvent): Float =
        Math.toDegrees(atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)).toDouble()).toFloat()
}
