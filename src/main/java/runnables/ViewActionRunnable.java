/*
 * Runnable that holds a view and an action number. When it runs, only kind 2 has an effect, and
 * any other kind leaves the view as it is.
 */
package runnables;

import android.view.View;

/**
 * A delayed action on a view. Kind 2, the only one the click listeners post, makes the view
 * clickable again once a tap guard is over.
 */
public final class ViewActionRunnable implements Runnable {
    public final View view;
    public final int kind;

    public ViewActionRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 2) {
            this.view.setClickable(true);
        }
    }
}
