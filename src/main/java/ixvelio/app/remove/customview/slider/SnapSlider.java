/*
 * Draws a small dot at defaultValue over the Material slider, after the slider's own drawing, and
 * uses the slider's track geometry to place it.
 */
package ixvelio.app.remove.customview.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.google.android.material.slider.Slider;

import ixvelio.app.remove.R;

/**
 * A Material slider that also marks defaultValue on its track, so the user can find the value an
 * adjustment starts from.
 */
public final class SnapSlider extends Slider {
    /** The value the mark is drawn at; it is kept inside the slider's range when drawn. */
    public float defaultValue;
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SnapSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        markPaint.setColor(ContextCompat.getColor(context, R.color.editor_slider_default_mark));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float from = getValueFrom();
        float to = getValueTo();
        // An empty or reversed range has no position to map to and would divide by zero.
        if (to <= from) {
            return;
        }
        // Example: for a range of 0 to 200, a defaultValue of 50 gives a fraction of 0.25, a
        // quarter of the way along the track. A value of 300 is clamped to 200, giving a fraction
        // of 1.
        float fraction = (Math.max(from, Math.min(to, defaultValue)) - from) / (to - from);
        float x = getTrackSidePadding() + fraction * getTrackWidth();
        float radius = 2.5f * getResources().getDisplayMetrics().density;
        canvas.drawCircle(x, getHeight() / 2f, radius, markPaint);
    }
}
