package app.popup;

import androidx.appcompat.widget.u0_2;

/**
 * Minimal contract for a popup list: show, dismiss, visibility check, list access.
 */
public interface ShowableListMenu {
    void dismiss();

    u0_2 getListView();

    boolean isShowing();

    void show();
}
