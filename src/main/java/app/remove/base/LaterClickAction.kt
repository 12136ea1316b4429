/*
 * Holds the activity only to read its label string. Selecting the option does nothing beyond the
 * dismiss, and a null dialog makes it a no-op.
 */
package app.remove.base

import android.app.Dialog
import app.dialogs.DialogOption
import ixvelio.app.remove.R

/**
 * The optional update dialog's Later button: only closes the dialog.
 */
class LaterClickAction(
    private val activity: BaseActivity
) : DialogOption {
    override fun getLabel(): String = activity.getString(R.string.common_later)

    override fun onSelected(dialog: Dialog?) {
        dialog?.dismiss()
    }
}
