/*
 * Draws a rounded track that fills the view, with a rounded progress bar over it. Colors, corner
 * radius, animation and progress come from the ProgressView styleable attributes, read once in the
 * constructor. A looping 0-to-1 ValueAnimator feeds ProgressViewUpdateListener, and it runs only
 * while the view is attached, visible and the animating attribute is true. Size changes resize the
 * track, and progress survives recreation through a Bundle saved and restored by the state
 * callbacks.
 */
package ixvelio.app.remove.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.os.BundleKt;

import ixvelio.app.remove.R;

import kotlin.Pair;

import app.remove.ui.ProgressViewUpdateListener;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressView extends View {

    public static final int DEFAULT_PROGRESS = 0;
    /**
     * Goes from 0 to 1 linearly over 800 ms, then back to 0 in reverse, forever, so one full
     * up-and-down cycle takes 1600 ms. Only onAttachedToWindow and setVisibility start it.
     */
    public final ValueAnimator animator;
    public final Paint trackPaint;
    public final Paint progressPaint;
    /**
     * In pixels, because getDimension converts the attribute's unit; the same radius rounds both
     * the track and the progress rect.
     */
    public final float cornerRadius;
    public final boolean animating;
    /**
     * Covers the whole view and is reset from onSizeChanged.
     */
    public final RectF trackRect = new RectF();
    public final RectF progressRect = new RectF();
    public float progressFraction;
    /**
     * Kept across recreation under the key "progress"; it is 0 when the attribute is absent.
     */
    public int progress;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        Intrinsics.checkNotNullParameter(context, "context");

        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(new ProgressViewUpdateListener(this));
        this.animator = animator;

        // Both style arguments are 0, so only the XML attributes and the theme supply values.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.ProgressView,
                0, 0
        );

        int trackColor;
        int progressColor;

        // The indices are positions in the ProgressView attribute array, not in read order (0, 3, 4, 1,
        // 2). They must stay in step with that array.
        try {
            trackColor = typedArray.getColor(
                    0,
                    Color.parseColor("#E8EAED")
            );
            progressColor = typedArray.getColor(
                    3,
                    Color.parseColor("#C393FF")
            );
            cornerRadius = typedArray.getDimension(
                    4,
                    0f
            );
            animating = typedArray.getBoolean(
                    1,
                    false
            );
            progress = typedArray.getInteger(
                    2,
                    DEFAULT_PROGRESS
            );
        } finally {
            // Recycled in finally, so the TypedArray is released even if a read throws.
            typedArray.recycle();
        }

        Paint trackPaint = new Paint();
        trackPaint.setColor(trackColor);
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.FILL);
        this.trackPaint = trackPaint;

        Paint progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        this.progressPaint = progressPaint;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the loop only for views declared animating; for any other view a running loop is
        // stopped.
        if (animating) {
            animator.start();
        } else {
            animator.cancel();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the infinite loop so it does not keep firing updates for a view that is no longer
        // in a window.
        animator.cancel();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float cornerRadius = this.cornerRadius;

        if (canvas != null) {
            // The track is drawn first and the progress on top; reversing the order would hide the
            // progress under the track.
            canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, trackPaint);
        }

        if (canvas != null) {
            canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint);
        }
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle made by onSaveInstanceState carries these keys; any other state goes to
        // super unchanged.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            progress = bundle.getInt("progress");
            // Unwraps the view's own saved state, so super receives what it saved and not the
            // wrapping Bundle.
            state = bundle.getParcelable("superState");
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        // Wraps the super state under "superState" next to progress; onRestoreInstanceState reads
        // back the same two keys.
        Bundle bundle = BundleKt.bundleOf(
                new Pair("progress", progress),
                new Pair("superState", super.onSaveInstanceState())
        );
        return bundle;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        trackRect.set(0, 0, w, h);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // INVISIBLE and GONE both cancel the loop; becoming VISIBLE restarts it only when
        // animating is set.
        boolean visible = visibility == View.VISIBLE;
        if (visible && animating) {
            animator.start();
        } else {
            animator.cancel();
        }
    }
}
