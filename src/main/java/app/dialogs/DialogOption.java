/*
 * Contract for a dialog choice: a label to show and an action that receives the dialog.
 */
package app.dialogs;

import android.app.Dialog;

public interface DialogOption {
    String getLabel();

    void onSelected(Dialog dialog);
}
