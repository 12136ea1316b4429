/*
 * A horizontal LinearLayoutManager that centers items. Smooth scrolls use CenterSmoothScroller,
 * whose distance puts a view's center on the list's center. Instant scrolls offset the target by
 * the gap between the list's center and half the item's width. One scroller instance is reused for
 * every smooth scroll.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollCenterLayoutManager extends LinearLayoutManager {

    public final CenterSmoothScroller smoothScroller;

    public ScrollCenterLayoutManager(Context context) {
        super(context, RecyclerView.HORIZONTAL, false);

        Intrinsics.checkNotNullParameter(context, "context");

        smoothScroller = new CenterSmoothScroller(context);
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(state, "state");

        // Because one scroller is reused, a new target replaces the old one before
        // startSmoothScroll runs it again.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    @Override
    public final void scrollToPosition(int position) {
        View view = findViewByPosition(position);
        // Only views that are already laid out can be centered; for an off-screen position the
        // list stays where it is.
        if (view == null) {
            return;
        }
        // Offset that puts the view's center at the center of the layout
        int w = getWidth();
        int centerX = w / 2;
        int vw = view.getWidth();
        // For example, a width of 1080 and a view of 200 give 540 - 100 = 440, so the view's left
        // edge sits 440 px from the start. Integer division rounds odd widths down.
        int offsetToCenter = centerX - (vw / 2);
        scrollToPositionWithOffset(position, offsetToCenter);
    }

    public static final class CenterSmoothScroller extends LinearSmoothScroller {

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            int boxCenter = boxEnd - boxStart;
            boxCenter = boxCenter / 2;
            int centerBox = boxCenter + boxStart;
            int viewCenter = viewEnd - viewStart;
            viewCenter = viewCenter / 2;
            int centerView = viewStart + viewCenter;
            // A box from 0 to 1000 centers at 500, and a view from 100 to 300 centers at 200. The
            // result, 300, moves the view's center onto the box's center, whatever snapPreference
            // asks for.
            return centerBox - centerView;
        }
    }
}
