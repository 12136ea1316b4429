/*
 * Image view that paints a one-colour rectangle over its image, blended with the OVERLAY mode at a
 * chosen opacity, unless showOriginalImage is set. The rectangle is drawn only once both maskColor
 * and maskRect are non-null. setMaskRect and setShowOriginalImage redraw at once. The colour and
 * alpha setters only store values, which take effect on the next draw.
 */
package ixvelio.app.remove.screen.skywizard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;
import runtime.Checks;

public final class SkyWizardFilterAverageColorImageView extends AppCompatImageView {
    public final Paint paint;
    public float alpha;
    public boolean showOriginalImage;
    public RectF maskRect;
    public Integer maskColor;

    public SkyWizardFilterAverageColorImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Checks.checkParameter(context, "context");
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
        this.paint = paint;
        this.alpha = 1.0f;
        // A software layer gives the view its own offscreen buffer, so the OVERLAY blend mixes
        // with this view's image pixels.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public final RectF getMaskRect() {
        return this.maskRect;
    }

    public final boolean getShowOriginalImage() {
        return this.showOriginalImage;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // When showOriginalImage is true, only the plain image is drawn.
        if (!showOriginalImage) {
            Integer num = this.maskColor;
            if (num != null && this.maskRect != null) {
                Paint paint = this.paint;
                Checks.checkNotNull(num);
                paint.setColor(num.intValue());
                // Scales alpha from 0..1 to 0..255; for example 0.5 gives 127, because the cast
                // drops the .5.
                paint.setAlpha((int) (this.alpha * 255));
                if (canvas != null) {
                    RectF rectF = this.maskRect;
                    Checks.checkNotNull(rectF);
                    canvas.drawRect(rectF, this.paint);
                }
            }
        }
    }

    public final void setMaskRect(RectF rectF) {
        this.maskRect = rectF;
        // Redraws at once; setAverageColor and setAverageColorAlpha do not call invalidate.
        invalidate();
    }

    /** The tint colour (maskColor) and its opacity (alpha, 0..1), as the sky screen sets them. */
    public final Integer getAverageColor() {
        return this.maskColor;
    }

    public final void setAverageColor(Integer color) {
        this.maskColor = color;
    }

    public final float getAverageColorAlpha() {
        return this.alpha;
    }

    public final void setAverageColorAlpha(float averageColorAlpha) {
        this.alpha = averageColorAlpha;
    }

    public final void setShowOriginalImage(boolean showOriginal) {
        this.showOriginalImage = showOriginal;
        invalidate();
    }
}
