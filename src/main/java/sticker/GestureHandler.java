/*
 * Turns tap and long-press gestures on a SnapGraphicView into calls on its optional Listener.
 * SnapGraphicView.initGestures creates one for each view and hands it to the transform touch
 * listener.
 */
package sticker;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import di.k_2;

public final class GestureHandler extends GestureDetector.SimpleOnGestureListener {
    public final SnapGraphicView owner;

    public GestureHandler(SnapGraphicView owner) {
        this.owner = owner;
    }


    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        k_2.f(e, "e");
        SnapGraphicView container = this.owner;
        SnapGraphicView.Listener listener = container.getListener();
        if (listener != null) {
            listener.onSingleTap(container);
        }

        // The boundary is shown on every single tap, even when no listener is set.
        container.getBoundaryContainer().setVisibility(View.VISIBLE);
        // The return value is left to the base class, so this handler does not itself claim the
        // tap.
        return super.onSingleTapUp(e);
    }

    @Override
    public final void onLongPress(MotionEvent e) {
        k_2.f(e, "e");
        SnapGraphicView container = this.owner;
        SnapGraphicView.Listener listener = container.getListener();
        if (listener != null) {
            listener.onLongPress(container);
        }

        super.onLongPress(e);
    }

}
