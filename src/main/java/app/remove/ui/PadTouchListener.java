/*
 * Passes every touch event to IxveLioPadView.onPadTouch and returns false, so the event is not
 * consumed and the view's own touch handling still runs.
 */
package app.remove.ui;

import android.view.MotionEvent;
import android.view.View;

import ixvelio.app.remove.customview.IxveLioPadView;

public final class PadTouchListener implements View.OnTouchListener {
    public final IxveLioPadView padView;

    public PadTouchListener(IxveLioPadView ixveLioPadView) {
        this.padView = ixveLioPadView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        IxveLioPadView.onPadTouch(padView, event);
        return false;
    }
}
