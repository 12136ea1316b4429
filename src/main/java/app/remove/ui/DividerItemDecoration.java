/*
 * Draws the theme's list divider between the items of a RecyclerView laid out four per row.
 * getItemOffsets reserves room for the divider after each child, and onDraw paints the divider
 * into that room. With orientation 1 the last row gets no divider; with the other orientation the
 * last item of each row gets none. Both use the one drawable read from the theme at construction,
 * and if the theme supplies none, neither reserves space nor draws.
 */
package app.remove.ui;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.home.HomeActivity;
import di.k_2;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * A single attribute, android.R.attr.listDivider, read from the activity's theme.
     */
    public static final int[] DIVIDER_ATTRS;
    /**
     * onDraw reuses this Rect for each child's decorated bounds instead of allocating a new one
     * per child.
     */
    public final Rect bounds;
    public Drawable divider;
    public int orientation;
    /**
     * The number of items per row, fixed at 4; it decides which children get no divider.
     */
    public final int spanCount;

    static {
        DIVIDER_ATTRS = new int[]{android.R.attr.listDivider};
    }

    public DividerItemDecoration(HomeActivity homeActivity, int i) {
        this.spanCount = 4;
        this.bounds = new Rect();
        TypedArray obtainStyledAttributes = homeActivity.obtainStyledAttributes(DIVIDER_ATTRS);
        k_2.e(obtainStyledAttributes, "context.obtainStyledAttributes(ATTRS)");
        this.divider = obtainStyledAttributes.getDrawable(0);
        obtainStyledAttributes.recycle();
        // Only 0 and 1 pass; anything else throws IllegalArgumentException, after the theme
        // attributes have already been read and recycled.
        if (!(i == 0 || i == 1)) {
            throw new IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL".toString());
        }
        this.orientation = i;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        k_2.f(rect, "outRect");
        k_2.f(view, "view");
        k_2.f(recyclerView, "parent");
        k_2.f(state, "state");
        // Without a drawable no space is reserved. Orientation 1 adds the divider's intrinsic
        // height below each child; otherwise its intrinsic width is added to the right.
        if (this.divider == null) {
            rect.set(0, 0, 0, 0);
        } else if (this.orientation == 1) {
            k_2.c(this.divider);
            rect.set(0, 0, 0, this.divider.getIntrinsicHeight());
        } else {
            k_2.c(this.divider);
            rect.set(0, 0, this.divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        int start;
        int end;
        k_2.f(canvas, "c");
        k_2.f(recyclerView, "parent");
        k_2.f(state, "state");
        // Nothing is drawn without a layout manager or a drawable.
        if (recyclerView.getLayoutManager() != null && this.divider != null) {
            int index = 0;
            if (this.orientation == 1) {
                int rowSpan = this.spanCount;
                canvas.save();
                // With clipToPadding, each line spans only the padded width and drawing is clipped
                // to the padded area; without it, each line spans the full width.
                if (recyclerView.getClipToPadding()) {
                    start = recyclerView.getPaddingLeft();
                    end = recyclerView.getWidth() - recyclerView.getPaddingRight();
                    canvas.clipRect(start, recyclerView.getPaddingTop(), end, recyclerView.getHeight() - recyclerView.getPaddingBottom());
                } else {
                    end = recyclerView.getWidth();
                    start = 0;
                }
                int childCount = recyclerView.getChildCount();
                while (index < childCount) {
                    // No divider below the last row
                    if (rowSpan <= 0 || index < childCount - rowSpan) {
                        View childAt = recyclerView.getChildAt(index);
                        recyclerView.getDecoratedBoundsWithMargins(childAt, this.bounds);
                        // Adding the child's translationY makes the divider follow a child moved
                        // by animation; the line is drawn upward from that bottom edge by the
                        // drawable's height.
                        int bottom = Math.round(childAt.getTranslationY()) + this.bounds.bottom;
                        Drawable sizeDivider = this.divider;
                        k_2.c(sizeDivider);
                        int top = bottom - sizeDivider.getIntrinsicHeight();
                        Drawable boundsDivider = this.divider;
                        k_2.c(boundsDivider);
                        boundsDivider.setBounds(start, top, end, bottom);
                        Drawable drawnDivider = this.divider;
                        k_2.c(drawnDivider);
                        drawnDivider.draw(canvas);
                    }
                    index++;
                }
                canvas.restore();
                return;
            }
            int columnSpan = this.spanCount;
            canvas.save();
            if (recyclerView.getClipToPadding()) {
                start = recyclerView.getPaddingTop();
                end = recyclerView.getHeight() - recyclerView.getPaddingBottom();
                canvas.clipRect(recyclerView.getPaddingLeft(), start, recyclerView.getWidth() - recyclerView.getPaddingRight(), end);
            } else {
                end = recyclerView.getHeight();
                start = 0;
            }
            int childCount2 = recyclerView.getChildCount();
            while (index < childCount2) {
                // No divider after the last item of each row
                if (columnSpan <= 0 || (index + 1) % columnSpan != 0) {
                    View childAt2 = recyclerView.getChildAt(index);
                    k_2.c(recyclerView.getLayoutManager());
                    recyclerView.getDecoratedBoundsWithMargins(childAt2, this.bounds);
                    // The right edge follows translationX, and the line extends left from it by
                    // the drawable's intrinsic width.
                    int right = Math.round(childAt2.getTranslationX()) + this.bounds.right;
                    Drawable sizeDivider = this.divider;
                    k_2.c(sizeDivider);
                    int left = right - sizeDivider.getIntrinsicWidth();
                    Drawable boundsDivider = this.divider;
                    k_2.c(boundsDivider);
                    boundsDivider.setBounds(left, start, right, end);
                    Drawable drawnDivider = this.divider;
                    k_2.c(drawnDivider);
                    drawnDivider.draw(canvas);
                }
                index++;
            }
            canvas.restore();
        }
    }
}
