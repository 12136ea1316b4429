/*
 * Screens touches on an AppCompatSeekBar. onTouchEvent drops a gesture whose first touch lands
 * outside the thumb's horizontal band and passes every other event to the normal seek handling.
 */
package ixvelio.app.remove.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A seek bar that moves only by dragging its thumb: a touch that starts away from the thumb is
 * ignored, so tapping the track does not jump the divider there.
 */
public final class UnSeekableSeekBar extends AppCompatSeekBar {
    public UnSeekableSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && !isOnThumb(event.getX())) {
            // Returning false on ACTION_DOWN means this view receives none of that gesture's later
            // events.
            return false;
        }
        return super.onTouchEvent(event);
    }

    private boolean isOnThumb(float x) {
        Drawable thumb = getThumb();
        if (thumb == null) {
            return true;
        }
        Rect bounds = thumb.getBounds();
        // Thumb bounds are in track coordinates, so the left padding is added and the thumb offset
        // subtracted to get view x.
        float thumbCenterX = getPaddingLeft() - getThumbOffset() + bounds.exactCenterX();
        // At least 48dp wide, the usual smallest touch target.
        float halfWidth = Math.max(bounds.width(), 48 * getResources().getDisplayMetrics().density) / 2;
        return Math.abs(x - thumbCenterX) <= halfWidth;
    }
}
