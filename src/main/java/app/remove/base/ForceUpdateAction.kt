/*
 * Supplies a label and a handler for the dialog; onSelected never dismisses it, so each press
 * opens the page again.
 */
package app.remove.base

import android.app.Dialog
import app.dialogs.DialogOption
import ixvelio.app.remove.R

/**
 * The forced update dialog's only button: opens the update page and leaves the dialog up, so the
 * app can't be used until it is updated.
 */
class ForceUpdateAction(
    private val activity: BaseActivity,
    private val url: String?
) : DialogOption {
    override fun getLabel(): String = activity.getString(R.string.common_update)

    /**
     * No dismiss here, unlike UpdateClickAction.
     */
    override fun onSelected(dialog: Dialog?) {
        activity.openUpdatePage(url)
    }
}
