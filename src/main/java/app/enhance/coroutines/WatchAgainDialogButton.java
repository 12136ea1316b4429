/*
 * Dialog option labelled with the watch-again string. When chosen, it launches the rewarded-ad
 * coroutine in the activity's lifecycle scope and then dismisses the dialog if one is passed.
 */
package app.enhance.coroutines;

import android.app.Dialog;

import androidx.lifecycle.LifecycleOwnerKt;

import app.dialogs.DialogOption;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;

public final class WatchAgainDialogButton implements DialogOption {

    public final EnhanceImageActivity activity;

    public WatchAgainDialogButton(EnhanceImageActivity enhanceImageActivity) {
        this.activity = enhanceImageActivity;
    }

    @Override
    public final void onSelected(Dialog dialog) {
        int zeroValue = EnhanceImageActivity.ZERO_VALUE;
        EnhanceImageActivity enhanceImageActivity = this.activity;
        enhanceImageActivity.getClass();
        // launchWhenStarted suspends the coroutine while the activity is below STARTED, so the ad
        // flow waits until the screen is visible; the launch happens before the dialog is
        // dismissed.
        LifecycleOwnerKt.getLifecycleScope(enhanceImageActivity).launchWhenStarted(
                (scope, continuation) -> RewardedAdCoroutineKt.rewardedAdCoroutine(enhanceImageActivity, continuation));
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final String getLabel() {
        String string = this.activity.getString(R.string.popup_error_btn_watch_again);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.popup_error_btn_watch_again)");
        return string;
    }
}
