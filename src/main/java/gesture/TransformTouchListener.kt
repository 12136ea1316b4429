/*
 * Turns touch events into translation, rotation and scale on the view it listens to. onTouch
 * routes each event by action. A down records which handle, if any, was hit. A second pointer
 * starts the pinch in MultiTouchDetector. Moves apply either the pinch through DetectorListener or
 * a one-finger drag, rotate or resize. Pointer ups end the pinch. Positions are kept in screen
 * coordinates in lastRawX and lastRawY, so moving the view under the finger doesn't distort the
 * next delta.
 */
package gesture

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * Moves, scales and turns the view it is set on. One finger drags it; two fingers pinch and turn
 * it (MultiTouchDetector measures the two pointers). A drag that starts on rotateView turns the
 * view around its centre, one that starts on scaleView resizes it (a sticker's handles). Taps and
 * long presses go to gestureListener; onTransformChanged runs after every change.
 */
class TransformTouchListener @JvmOverloads constructor(
    context: Context,
    gestureListener: GestureDetector.OnGestureListener?,
    private val rotateView: View? = null,
    private val scaleView: View? = null,
    private val onTransformChanged: (() -> Unit)? = null,
) : View.OnTouchListener {

    /**
     * Null when no listener was given; taps and long presses then go unreported.
     */
    private val gestureDetector = gestureListener?.let { GestureDetector(context, it) }
    private val multiTouch = MultiTouchDetector(DetectorListener())
    /**
     * The handle hit at ACTION_DOWN, or null for a plain drag. It lasts until the last finger
     * lifts or the gesture is cancelled.
     */
    private var handle: View? = null
    private var lastRawX = 0f
    private var lastRawY = 0f

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        gestureDetector?.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // rotateView is tried before scaleView, so if both are hit the drag rotates.
                // Hidden handles are skipped.
                handle = listOfNotNull(rotateView, scaleView).firstOrNull { it.isShown && hits(view, it, event) }
                lastRawX = event.rawX
                lastRawY = event.rawY
            }
            // A pinch starts only with a second pointer and no handle drag in progress; a third
            // pointer changes nothing.
            MotionEvent.ACTION_POINTER_DOWN -> if (handle == null && event.pointerCount == 2) {
                multiTouch.reset()
                multiTouch.firstPointerId = event.getPointerId(0)
                multiTouch.secondPointerId = event.getPointerId(1)
                // A copy is kept because the framework may reuse the event after dispatch; it is
                // recycled when replaced.
                multiTouch.previousEvent = MotionEvent.obtain(event)
                multiTouch.started = true
                multiTouch.active = multiTouch.listener.onGestureBegin(view, multiTouch)
            }
            // With a handle held and two fingers down, neither branch matches and the move is
            // ignored.
            MotionEvent.ACTION_MOVE -> when {
                multiTouch.active -> {
                    multiTouch.updateGesture(view, event)
                    if (!multiTouch.aborted) {
                        multiTouch.listener.onGestureUpdate(view, multiTouch)
                        multiTouch.previousEvent?.recycle()
                        multiTouch.previousEvent = MotionEvent.obtain(event)
                    }
                }
                event.pointerCount == 1 -> {
                    when (handle) {
                        null -> {
                            view.translationX += event.rawX - lastRawX
                            view.translationY += event.rawY - lastRawY
                        }
                        // Example: with the centre at (500, 500), a finger moving from (600, 500)
                        // at 0° to (500, 600) at 90° adds 90 to rotation.
                        rotateView -> view.rotation += angleAround(view, event.rawX, event.rawY) -
                            angleAround(view, lastRawX, lastRawY)
                        else -> {
                            val before = distanceTo(view, lastRawX, lastRawY)
                            // The scale is the ratio of distances from the centre, so 100 px to
                            // 150 px gives 1.5. A start exactly on the centre is skipped to avoid
                            // dividing by zero.
                            if (before > 0f) scaleBy(view, distanceTo(view, event.rawX, event.rawY) / before)
                        }
                    }
                    lastRawX = event.rawX
                    lastRawY = event.rawY
                    onTransformChanged?.invoke()
                }
            }
            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (multiTouch.active) multiTouch.listener.onGestureEnd(view, multiTouch)
                multiTouch.reset()
                // The finger left on the screen carries on dragging from where it is now.
                if (event.actionMasked == MotionEvent.ACTION_POINTER_UP) {
                    val index = if (event.actionIndex == 0) 1 else 0
                    // getRawX reports only the first pointer. The remaining pointer's screen
                    // position is therefore the first pointer's raw position plus the gap between
                    // the two in view coordinates: raw 300 with local x values 100 and 250 gives
                    // 450.
                    lastRawX = event.rawX + event.getX(index) - event.getX(0)
                    lastRawY = event.rawY + event.getY(index) - event.getY(0)
                } else {
                    // On a pointer up the handle is kept, so a handle drag carries on with the
                    // remaining finger.
                    handle = null
                }
            }
        }
        // Returning true for ACTION_DOWN is what keeps the rest of the gesture coming to this
        // listener.
        return true
    }

    /** Pinch and turn: the span between the two pointers sets the scale and the rotation. */
    private inner class DetectorListener : MultiTouchDetector.Listener {
        override fun onGestureBegin(view: View, gestureDetector: MultiTouchDetector): Boolean = true

        override fun onGestureUpdate(view: View, gestureDetector: MultiTouchDetector): Boolean {
            val before = hypot(gestureDetector.prevSpanX, gestureDetector.prevSpanY)
            val after = hypot(gestureDetector.spanX, gestureDetector.spanY)
            // Example: a span of (100, 0) becoming (0, 150) gives ratio 1.5 and angleDelta 90. A
            // zero previous span gives ratio 1.
            gestureDetector.scaleRatio = if (before > 0f) after / before else 1f
            gestureDetector.angleDelta = Math.toDegrees(
                (atan2(gestureDetector.spanY, gestureDetector.spanX) -
                    atan2(gestureDetector.prevSpanY, gestureDetector.prevSpanX)).toDouble()
            ).toFloat()
            scaleBy(view, gestureDetector.scaleRatio)
            view.rotation += gestureDetector.angleDelta
            onTransformChanged?.invoke()
            return true
        }

        override fun onGestureEnd(view: View, gestureDetector: MultiTouchDetector) {}
    }

    private fun scaleBy(view: View, factor: Float) {
        // Scaling is uniform: the new value comes from scaleX alone and is clamped to
        // MIN_SCALE..MAX_SCALE, so repeated pinches can't shrink or grow the view past those
        // limits.
        val scale = (view.scaleX * factor).coerceIn(MIN_SCALE, MAX_SCALE)
        view.scaleX = scale
        view.scaleY = scale
    }

    /** Whether the pointer went down on handle, a descendant of view, in view's own coordinates. */
    private fun hits(view: View, handle: View, event: MotionEvent): Boolean {
        var left = 0f
        var top = 0f
        var current: View? = handle
        // Sums layout offsets up the parent chain. Translation, scale and rotation of the views in
        // between are not included.
        while (current != null && current !== view) {
            left += current.left
            top += current.top
            current = current.parent as? View
        }
        // Reached when handle is not inside view.
        if (current == null) return false
        return event.x >= left && event.x < left + handle.width && event.y >= top && event.y < top + handle.height
    }

    private fun centreOnScreen(view: View): Pair<Float, Float> {
        val location = IntArray(2)
        (view.parent as? View)?.getLocationOnScreen(location)
        // This is the parent's screen position plus the view's layout offset, translation and
        // pivot. The pivot stays fixed under the view's own rotation and scale, so this is the
        // point the view turns and scales about. Without a parent view the screen offset stays 0.
        return location[0] + view.left + view.translationX + view.pivotX to
            location[1] + view.top + view.translationY + view.pivotY
    }

    private fun angleAround(view: View, rawX: Float, rawY: Float): Float {
        val (x, y) = centreOnScreen(view)
        return Math.toDegrees(atan2((rawY - y).toDouble(), (rawX - x).toDouble())).toFloat()
    }

    private fun distanceTo(view: View, rawX: Float, rawY: Float): Float {
        val (x, y) = centreOnScreen(view)
        return hypot(rawX - x, rawY - y)
    }

    private companion object {
        const val MIN_SCALE = 0.1f
        const val MAX_SCALE = 10f
    }
}
