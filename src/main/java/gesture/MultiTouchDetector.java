/*
 * Follows two tracked pointers across touch events and derives, for a gesture listener, their span
 * vector, midpoint and summed pressure. updateGesture keeps its own copy of each incoming event in
 * currentEvent and compares it with previousEvent; while previousEvent is null it only stores the
 * copy and resets the per-event outputs. If either tracked pointer is missing from either event,
 * the gesture is marked aborted and, if it is active, ended through the listener. reset recycles
 * both stored events and sets both pointer ids to -1.
 */
package gesture;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;


public final class MultiTouchDetector {
    public final Listener listener;
    public MotionEvent previousEvent;
    public float prevSpanX;
    public float prevSpanY;
    public MotionEvent currentEvent;
    /**
     * Holds the current span vector from the first pointer to the second; it is zeroed at the
     * start of each update and stays zero when nothing is computed.
     */
    public final PointF delta;
    public float spanX;
    public float spanY;
    public float focusX;
    public float focusY;
    /**
     * angleDelta, scaleRatio and spanRatio are set to -1 at the start of every updateGesture call.
     */
    public float angleDelta;
    public float scaleRatio;
    public float spanRatio;
    public float pressureSum;
    public float prevPressureSum;

    /**
     * Ids, not indexes: they are looked up in each event with findPointerIndex, and reset sets
     * both to -1.
     */
    public int firstPointerId;
    public int secondPointerId;
    public boolean started;
    public boolean active;
    public boolean aborted;

    // Returns the first pointer index that is neither index i nor the index of pointerId, or -1 if there is none.
    public static int findOtherPointerIndex(MotionEvent event, int pointerId, int i) {
        int count = event.getPointerCount();
        int index = event.findPointerIndex(pointerId);
        for (int j = 0; j < count; j++) {
            if (j != i && j != index) {
                return j;
            }
        }
        return -1;
    }

    public MultiTouchDetector(Listener listener) {
        this.listener = listener;
        delta = new PointF();
    }

    /**
     * Recycles the stored copies before dropping them, since events created with
     * MotionEvent.obtain go back to the pool only through recycle.
     */
    public final void reset() {
        if (previousEvent != null) {
            previousEvent.recycle();
        }
        previousEvent = null;
        if (currentEvent != null) {
            currentEvent.recycle();
        }
        currentEvent = null;
        active = false;
        firstPointerId = -1;
        secondPointerId = -1;
        aborted = false;
    }

    public final void updateGesture(@NonNull View view, @NonNull MotionEvent motionEvent) {
        if (this.currentEvent != null) {
            this.currentEvent.recycle();
        }
        // MotionEvent.obtain makes a copy, so the stored event stays valid after the framework
        // recycles the original; the previous copy is recycled first.
        this.currentEvent = MotionEvent.obtain(motionEvent);
        angleDelta = -1.0f;
        scaleRatio = -1.0f;
        spanRatio = -1.0f;
        this.delta.set(0.0f, 0.0f);
        if (previousEvent != null) {
            MotionEvent currentEvent = this.previousEvent;
            Intrinsics.checkNotNull(currentEvent);

            int previousAction = currentEvent.findPointerIndex(this.firstPointerId);
            int previousAction2 = currentEvent.findPointerIndex(this.secondPointerId);
            int currentAction = motionEvent.findPointerIndex(this.firstPointerId);
            int currentAction2 = motionEvent.findPointerIndex(this.secondPointerId);
            // A negative index means a tracked pointer is absent from one of the two events. In
            // that case no span, focus or pressure is computed, and an active gesture ends through
            // the listener.
            if (previousAction < 0 || previousAction2 < 0 || currentAction < 0 || currentAction2 < 0) {
                aborted = true;
                new Throwable();
                if (active) {
                    this.listener.onGestureEnd(view, this);
                }
            } else {
                float previousX0 = currentEvent.getX(previousAction);
                float previousY0 = currentEvent.getY(previousAction);
                float previousX1 = currentEvent.getX(previousAction2);
                float previousY1 = currentEvent.getY(previousAction2);
                float currentX0 = motionEvent.getX(currentAction);
                float currentY0 = motionEvent.getY(currentAction);
                float currentX1 = motionEvent.getX(currentAction2);
                float currentY1 = motionEvent.getY(currentAction2);
                // Spans point from the first tracked pointer to the second. Example: pointers at
                // (100,200) and (300,400) give a span of (200,200) and a focus of (200,300), their
                // midpoint.
                float currentSpanX = currentX1 - currentX0;
                float currentSpanY = currentY1 - currentY0;
                delta.set(currentSpanX, currentSpanY);
                prevSpanX = previousX1 - previousX0;
                prevSpanY = previousY1 - previousY0;
                spanX = currentSpanX;
                spanY = currentSpanY;
                focusX = currentX0 + (0.5f * currentSpanX);
                focusY = currentY0 + (0.5f * currentSpanY);
                motionEvent.getEventTime();
                currentEvent.getEventTime();
                final float currentPressure0 = motionEvent.getPressure(currentAction);
                final float currentPressure1 = motionEvent.getPressure(currentAction2);
                pressureSum = currentPressure0 + currentPressure1;
                final float previousPressure0 = currentEvent.getPressure(previousAction);
                final float previousPressure1 = currentEvent.getPressure(previousAction2);
                prevPressureSum = previousPressure0 + previousPressure1;
            }
        }
    }

    public interface Listener {
        boolean onGestureBegin(@NonNull View view, @NonNull MultiTouchDetector gestureDetector);

        boolean onGestureUpdate(@NonNull View view, @NonNull MultiTouchDetector gestureDetector);

        void onGestureEnd(@NonNull View view, @NonNull MultiTouchDetector gestureDetector);
    }

    /**
     * Implements onGestureEnd as a final method that only checks its arguments for null, leaving
     * onGestureBegin and onGestureUpdate to subclasses.
     */
    public abstract static class EmptyListener implements Listener {
        @Override
        public final void onGestureEnd(
                @NonNull View view,
                @NonNull MultiTouchDetector gestureDetector
        ) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(gestureDetector, "detector");
        }
    }

}
