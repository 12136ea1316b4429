/*
 * Base class for an overlay that can be moved, scaled, rotated and closed. Subclasses inflate a
 * layout that holds boundaryContainer, ic_close, ic_rotate and ic_resize, then call initGestures.
 * initGestures joins those views to a TransformTouchListener fed by a GestureHandler, and to a
 * type-0 ClickHandler that reports close. Taps, long presses and close clicks reach the outside
 * only through the optional Listener.
 */
package sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import gesture.TransformTouchListener;

import ixvelio.app.remove.R;
import di.k_2;

public abstract class SnapGraphicView extends ConstraintLayout {
    public Listener listener;
    /**
     * Starts at 1.0 and is only changed through setInitialBitmapScale. This class does not read
     * it.
     */
    public float initialBitmapScale;

    public SnapGraphicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialBitmapScale = 1.0F;
    }

    public abstract View getObjectView();

    public View getBoundaryContainer() {
        // The view is looked up again on each call rather than stored.
        View findViewById = this.findViewById(R.id.boundaryContainer);
        k_2.e(findViewById, "findViewById(R.id.boundaryContainer)");
        return findViewById;
    }

    public View getCloseIconView() {
        View findViewById = this.findViewById(R.id.ic_close);
        k_2.e(findViewById, "findViewById(R.id.ic_close)");
        return findViewById;
    }

    public abstract Bitmap getBitmap();

    public final Listener getListener() {
        return this.listener;
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public final float getInitialBitmapScale() {
        return this.initialBitmapScale;
    }

    public final void setInitialBitmapScale(float scale) {
        this.initialBitmapScale = scale;
    }

    /**
     * Must run after the layout is inflated, or the ic_rotate, ic_resize and ic_close lookups have
     * nothing to find.
     */
    public final void initGestures() {
        GestureHandler gestureHandler = new GestureHandler(this);
        Context context = this.getContext();
        View rotateView = this.findViewById(R.id.ic_rotate);
        View scaleView = this.findViewById(R.id.ic_resize);
        TransformTouchListener listener = new TransformTouchListener(context, gestureHandler,rotateView, scaleView);
        this.setOnTouchListener(listener);
        View close = this.getCloseIconView();
        // A type-0 ClickHandler forwards the click to Listener.onClose for this view.
        close.setOnClickListener(new ClickHandler(this, 0));
    }


    public interface Listener {
        void onClose(SnapGraphicView view);

        void onLongPress(SnapGraphicView view);

        void onSingleTap(SnapGraphicView view);
    }
}
