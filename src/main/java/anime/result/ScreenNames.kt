/*
 * Extension functions and properties give the shared application, analytics, state, activity and
 * dialog classes the extra names these screens call. Each one forwards to a single existing member
 * and keeps no state. The dialog properties come in pairs over the same field, so setting either
 * name of a pair changes what the other returns.
 */
package anime.result

import analytics.AnalyticsHub
import android.content.Context
import app.dialogs.CommonDialogFragment
import app.dialogs.DialogOption
import app.remove.base.BaseActivity
import app.remove.state.FilterUiState
import ixvelio.app.remove.IxveLioApplication
import share.ShareHelper

/*
 * The names that the anime, restyle, restoration and premium screens use for members that the
 * shared classes hold under other names.
 */

fun IxveLioApplication.Companion.getInstance(): IxveLioApplication = IxveLioApplication.instance

val AnalyticsHub.Companion.instance: AnalyticsHub get() = AnalyticsHub.getInstance()

val FilterUiState.ResourceMessage.msg: Int get() = messageRes

fun BaseActivity.dismissLoading() = hideLoading()

/**
 * Without onCancelClicked, no cancel callback is passed on.
 */
fun BaseActivity.showConfirmDialog(body: String?, onOkClicked: () -> Unit, onCancelClicked: (() -> Unit)? = null) =
    BaseActivity.showConfirmDialog(this, message = body, confirmCallback = onOkClicked, cancelCallback = onCancelClicked)

/**
 * The receiver is not used; the dialog is shown for the activity argument.
 */
fun BaseActivity.showConfirmDialog(activity: BaseActivity, title: String, message: String?, positiveAction: () -> Unit) =
    BaseActivity.showConfirmDialog(activity, title = title, message = message, confirmCallback = positiveAction)

/**
 * The OK button only closes the dialog, because its callback does nothing.
 */
fun BaseActivity.showConfirmDialog(title: String, message: String?) =
    BaseActivity.showConfirmDialog(this, title = title, message = message, confirmCallback = {})

fun BaseActivity.showDialogConfirm(content: String?, actionOk: () -> Unit, actionCancel: (() -> Unit)? = null) =
    BaseActivity.showConfirmDialog(this, message = content, confirmCallback = actionOk, cancelCallback = actionCancel)

/** Shares the image file at path through the system chooser. */
fun BaseActivity.shareImage(context: Context, path: String) = ShareHelper.share(context, path, "image/*", ShareHelper.OTHERS)

var CommonDialogFragment.onPositiveClick: DialogOption?
    get() = primaryAction
    set(value) { primaryAction = value }

var CommonDialogFragment.onNegativeClick: DialogOption?
    get() = secondaryAction
    set(value) { secondaryAction = value }

/**
 * imageResId and icon both read and write iconRes.
 */
var CommonDialogFragment.imageResId: Int?
    get() = iconRes
    set(value) { iconRes = value }

var CommonDialogFragment.icon: Int?
    get() = iconRes
    set(value) { iconRes = value }

var CommonDialogFragment.messageGravity: Int
    get() = gravity
    set(value) { gravity = value }

/**
 * closeAction and onDismiss are both dismissAction.
 */
var CommonDialogFragment.closeAction: (() -> Unit)?
    get() = dismissAction
    set(value) { dismissAction = value }

var CommonDialogFragment.onDismiss: (() -> Unit)?
    get() = dismissAction
    set(value) { dismissAction = value }
