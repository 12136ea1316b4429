/*
 * Dialog option labelled with the shared cancel string. When chosen, it dismisses the dialog if
 * one is passed and then finishes the enhance activity, leaving the screen.
 */
package app.enhance.coroutines;

import android.app.Dialog;

import app.dialogs.DialogOption;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

public final class CancelDialogButton implements DialogOption {

    public final EnhanceImageActivity activity;

    public CancelDialogButton(EnhanceImageActivity enhanceImageActivity) {
        this.activity = enhanceImageActivity;
    }

    @Override
    public final void onSelected(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // The activity is finished even when no dialog instance is given, so choosing this option
        // always closes the screen.
        this.activity.finish();
    }

    @Override
    public final String getLabel() {
        String string = this.activity.getString(R.string.common_cancel);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.common_cancel)");
        return string;
    }
}
