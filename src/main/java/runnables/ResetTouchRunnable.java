/*
 * Runnable that clears the pad's gesture mode when it runs. run never reads kind, so every kind
 * number the caller passes ends in the same reset.
 */
package runnables;

import ixvelio.app.remove.customview.IxveLioPadView;

/**
 * Posted after a finger lifts from the pad: the pad goes back to no gesture, so a later move
 * without a new down does not draw. kind is the number the caller gives this action (4 for the
 * pad).
 */
public final class ResetTouchRunnable implements Runnable {
    public final IxveLioPadView padView;
    public final int kind;

    public ResetTouchRunnable(IxveLioPadView padView, int kind) {
        this.padView = padView;
        this.kind = kind;
    }

    @Override
    public void run() {
        padView.mode = IxveLioPadView.Mode.NONE;
    }
}
