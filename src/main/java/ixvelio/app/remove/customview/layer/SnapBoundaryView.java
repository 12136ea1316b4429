/*
 * A plain View that draws only a dashed rectangle; the constructor sets up the paint once,
 * converting dp sizes to pixels.
 */
package ixvelio.app.remove.customview.layer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import ixvelio.app.remove.R;

/**
 * The dashed frame drawn around a selected sticker, inset by half its stroke so the whole line
 * stays inside the view.
 */
public final class SnapBoundaryView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SnapBoundaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.5f * density);
        paint.setColor(ContextCompat.getColor(context, R.color.editor_sticker_boundary));
        // The dashes are 6dp long with 4dp gaps and start at phase 0.
        paint.setPathEffect(new DashPathEffect(new float[]{6f * density, 4f * density}, 0f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // At density 2 the stroke is 3px wide, so the rectangle runs from 1.5px to the width minus
        // 1.5px, and its outer edge meets the view's edge.
        float inset = paint.getStrokeWidth() / 2f;
        canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, paint);
    }
}
