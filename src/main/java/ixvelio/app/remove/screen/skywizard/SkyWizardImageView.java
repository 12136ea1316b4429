/*
 * Image view that erases parts of its own image by drawing a mask bitmap over it with the DST_OUT
 * mode, so opaque mask pixels clear the image beneath them. The mask is stretched to cover the
 * whole view. onSizeChanged keeps maskRect equal to the view bounds, and setMaskBitmap triggers a
 * redraw.
 */
package ixvelio.app.remove.screen.skywizard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;
import runtime.Checks;

public final class SkyWizardImageView extends AppCompatImageView {
    public final Paint paint;
    public final RectF maskRect;
    public Bitmap maskBitmap;

    public SkyWizardImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Checks.checkParameter(context, "context");
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        paint.setAntiAlias(true);
        this.paint = paint;
        this.maskRect = new RectF();
        // The hardware layer gives an offscreen buffer, so DST_OUT clears only this view's pixels
        // and not what lies behind the view.
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    public final Bitmap getMaskBitmap() {
        return this.maskBitmap;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.maskBitmap != null && canvas != null) {
            Bitmap bitmap = this.maskBitmap;
            Checks.checkNotNull(bitmap);
            // A null source rectangle draws the entire bitmap, scaled into maskRect.
            canvas.drawBitmap(bitmap, null, this.maskRect, this.paint);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        RectF rectF = this.maskRect;
        // left and top stay 0, so the rectangle always spans from the origin to the current width
        // and height.
        rectF.right = w;
        rectF.bottom = h;
    }

    public final void setMaskBitmap(Bitmap bitmap) {
        this.maskBitmap = bitmap;
        // Passing null removes the mask on the next draw.
        invalidate();
    }
}
