/*
 * Does nothing on click. Having any listener set makes the view clickable, and that is what lets
 * it consume the clicks.
 */
package ui;

import android.view.View;

/**
 * A click listener that does nothing: set on a panel, it takes the clicks that would otherwise
 * reach the views behind it.
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
