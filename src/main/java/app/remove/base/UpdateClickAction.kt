/*
 * Uses the same label string as the forced update button. The only difference is that the dialog
 * is dismissed before the page opens.
 */
package app.remove.base

import android.app.Dialog
import app.dialogs.DialogOption
import ixvelio.app.remove.R

/**
 * The optional update dialog's Update button: closes the dialog and opens the update page.
 */
class UpdateClickAction(
    private val activity: BaseActivity,
    private val url: String?
) : DialogOption {
    override fun getLabel(): String = activity.getString(R.string.common_update)

    override fun onSelected(dialog: Dialog?) {
        // The dialog closes first, so it is gone even when no app can open the page.
        dialog?.dismiss()
        activity.openUpdatePage(url)
    }
}
