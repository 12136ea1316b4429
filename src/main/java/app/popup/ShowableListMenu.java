/*
 * Describes a list menu that can be shown, dismissed, checked for visibility and asked for its
 * ListView.
 */
package app.popup;

import android.widget.ListView;

public interface ShowableListMenu {
    void dismiss();

    ListView getListView();

    boolean isShowing();

    void show();
}
