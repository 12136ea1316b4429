/*
 * Stops a RecyclerView from scrolling when a drag starts mostly across its scroll axis.
 * onInterceptTouchEvent records where the tracked pointer went down and its offset since then, but
 * always returns false, so touches are never taken over. onScrollStateChanged checks that offset
 * on the change from idle to dragging and calls stopScroll when the gesture leans toward the axis
 * the layout cannot scroll.
 */
package app.ui.util;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import di.k_2;

public final class SwipeDirectionTracker extends RecyclerView.OnScrollListener implements RecyclerView.OnItemTouchListener {
    /**
     * -1 means no pointer tracked yet; findPointerIndex then returns -1 and moves are ignored.
     */
    public int pointerId = -1;
    public int downX;
    public int downY;
    public int dx;
    public int dy;
    public int scrollState;

    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
        k_2.f(rv, "rv");
        k_2.f(e, "e");
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        k_2.f(rv, "rv");
        k_2.f(e, "e");
        int action = e.getActionMasked();
        int index;
        switch(action) {
            // 0, 5 and 2 are ACTION_DOWN, ACTION_POINTER_DOWN and ACTION_MOVE; a new pointer going
            // down becomes the tracked one and resets the origin.
            case 0:
                this.pointerId = e.getPointerId(0);
                // Adding 0.5 before the cast rounds non-negative coordinates to the nearest pixel,
                // so 12.6 becomes 13.
                this.downX = (int)(e.getX() + 0.5F);
                this.downY = (int)(e.getY() + 0.5F);
                break;
            case 5:
                index = e.getActionIndex();
                this.pointerId = e.getPointerId(index);
                this.downX = (int)(e.getX(index) + 0.5F);
                this.downY = (int)(e.getY(index) + 0.5F);
                break;
            case 2:
                index = e.findPointerIndex(this.pointerId);
                // Offsets stop updating once the list is dragging (state 1), so dx and dy keep the
                // movement that started the drag.
                if(index >= 0 && this.scrollState != 1) {
                    int x = (int)(e.getX(index) + 0.5F);
                    int y = (int)(e.getY(index) + 0.5F);
                    this.dx = x - this.downX;
                    this.dy = y - this.downY;
                }
        }

        return false;
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int state) {
        k_2.f(recyclerView, "recyclerView");
        int prev = scrollState;
        scrollState = state;
        if(prev == 0 && state == 1) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

            if(layoutManager != null) {
                boolean horizontal = layoutManager.canScrollHorizontally();
                boolean vertical = layoutManager.canScrollVertically();

                // Only layouts scrolling on exactly one axis are checked; a horizontal list with
                // dx 10 and dy -40 has |dy| 40 above |dx| 10, so its scroll is stopped.
                if(horizontal != vertical && (horizontal && Math.abs(dy) > Math.abs(dx) || vertical && Math.abs(dx) > Math.abs(dy))) {
                    recyclerView.stopScroll();
                }
            }
        }
    }
}
