/*
 * Dialog option labelled with the shared OK string. Its only action is to dismiss the dialog when
 * one is passed; unlike the cancel option, it leaves the enhance screen open.
 */
package app.enhance.coroutines;

import android.app.Dialog;

import app.dialogs.DialogOption;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

public final class OkDialogButton implements DialogOption {

    public final EnhanceImageActivity activity;

    public OkDialogButton(EnhanceImageActivity enhanceImageActivity) {
        this.activity = enhanceImageActivity;
    }

    @Override
    public final void onSelected(Dialog dialog) {
        // A null dialog is accepted and simply does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final String getLabel() {
        String string = this.activity.getString(R.string.common_ok);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.common_ok)");
        return string;
    }
}
