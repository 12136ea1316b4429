/*
 * Draws the view in sourceView inside a rounded clip, shifted so the point (focusX, focusY) sits
 * at this view's center. When magnifying is true, it also draws a translucent white disc with a
 * white outline of the given radius. The source view, focus point, radius and magnifying flag are
 * public fields set from outside. The clip path is rebuilt whenever the size changes.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;
import di.k_2;

public final class MagnifierView extends View {
    /**
     * Opaque white outline (-1) for the circle, drawn after the fill so it sits on top.
     */
    public final Paint borderPaint;
    public final Paint fillPaint;
    /**
     * Starts at 0 and is never set in this class; with 0 the circle has no size.
     */
    public float radius;

    public View sourceView;
    public float focusX;
    public float focusY;

    /**
     * Rounded rectangle of the current bounds, rebuilt in onSizeChanged; it is empty until the
     * first layout.
     */
    public final Path clipPath;
    /**
     * Never modified here, so it stays the identity matrix.
     */
    public final Matrix matrix;
    public final float cornerRadius;

    public boolean magnifying;

    public MagnifierView(Context context, AttributeSet attrs) {
        super(context, attrs);
        k_2.f(context, "context");
        this.clipPath = new Path();
        this.matrix = new Matrix();
        Paint paint = new Paint();
        paint.setColor(-1);
        paint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.magnifier_circle_stroke_width));
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        this.borderPaint = paint;
        Paint paint2 = new Paint();
        // White with 0x66 alpha, so the disc partly shows the content underneath.
        paint2.setColor(Color.parseColor("#66FFFFFF"));
        paint2.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.magnifier_circle_stroke_width));
        paint2.setStyle(Paint.Style.FILL);
        paint2.setAntiAlias(true);
        this.fillPaint = paint2;
        this.cornerRadius = getResources().getDimensionPixelSize(R.dimen.magnifier_radius_2dp);
    }

    @Override
    public final void draw(Canvas canvas) {
        k_2.f(canvas, "canvas");
        // The save and restore pair bounds the clip and transform, so the circle drawn after
        // restore is neither clipped nor shifted.
        canvas.save();
        canvas.clipPath(this.clipPath);
        super.draw(canvas);
        // Half width and half height, the center point of this view.
        float width = ((float) getWidth()) / 2.0f;
        float height = ((float) getHeight()) / 2.0f;
        View view = this.sourceView;
        if (view != null) {
            // Draw the source view shifted so the focus point lands in the center
            canvas.setMatrix(this.matrix);
            // Moves the source so the focus point lands at the center; for example, in a 200x200
            // view with focus (50, 80), the translation is (50, 20) and that point is drawn at
            // (100, 100).
            canvas.translate(width - this.focusX, height - this.focusY);
            view.draw(canvas);
        }
        canvas.restore();
        if (this.magnifying && this.sourceView != null) {
            float f = this.radius;
            // Both coordinates use half the smaller canvas side, so a 200x300 canvas puts the
            // circle at (100, 100).
            float min = ((float) Integer.min(canvas.getWidth(), canvas.getHeight())) / 2.0f;

            PointF center = new PointF(min, min);
            canvas.drawCircle(center.x, center.y, f, this.fillPaint);
            canvas.drawCircle(center.x, center.y, f, this.borderPaint);
        }
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldw, int oldh) {
        // rewind clears the old rectangle so only the new one remains.
        this.clipPath.rewind();
        Path path = this.clipPath;
        float radius = this.cornerRadius;
        path.addRoundRect(0.0f, 0.0f, (float) width, (float) height, radius, radius, Path.Direction.CW);
    }
}
