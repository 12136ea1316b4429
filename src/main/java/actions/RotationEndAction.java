/*
 * Stored as the button's rotation end action; run only clears the rotating flag, and kind is kept
 * but never read.
 */
package actions;

import ixvelio.app.remove.customview.RotationFloatingActionButton;

/**
 * Runs when the add button's icon rotation ends, so the button takes taps again. kind is the
 * number the caller gives its end action (2 for the add button).
 */
public final class RotationEndAction implements Runnable {
    public final RotationFloatingActionButton button;
    public final int kind;

    public RotationEndAction(RotationFloatingActionButton button, int kind) {
        this.button = button;
        this.kind = kind;
    }

    @Override
    public void run() {
        button.rotating = false;
    }
}
