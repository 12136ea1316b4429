/*
 * Handles two buttons chosen by the action code. Code 0 is the magic fill button, and the current
 * controlsState decides what happens. A limited state opens PremiumPlanActivity through the
 * activity's activityResultLauncher, with source select_magic_fill and the popup turned off.
 * Otherwise the view model selects magic fill. Any other code sends RATE_MAGIC_FILL_GOOD and
 * clears the control flags.
 */
package app.remove.editor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import di.k_2;

public final class MagicFillClickListener implements View.OnClickListener {
    public final int action;
    public final RemoveObjectActivity activity;

    public MagicFillClickListener(RemoveObjectActivity removeObjectActivity, int i) {
        this.action = i;
        this.activity = removeObjectActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            int i2 = RemoveObjectActivity.W;
            k_2.f(this.activity, "this$0");
            // The cast requires controlsState to hold a MagicFillUiModel; only its isLimited flag
            // decides between the premium screen and the feature.
            if (((MagicFillUiModel) this.activity.getViewModel().controlsState.getValue()).isLimited) {
                RemoveObjectActivity removeObjectActivity = this.activity;
                Intent intent = new Intent(this.activity, PremiumPlanActivity.class);
                intent.putExtra("source", "select_magic_fill");
                intent.putExtra("enable_popup", false);
                removeObjectActivity.activityResultLauncher.launch(intent);
            } else {
                this.activity.getViewModel().selectMagicFill();
            }
            String sessionId = this.activity.getSessionId();
            String imageId = this.activity.getViewModel().getImageId();
            Bundle bundle = new Bundle();
            // The event is built after the branch, so REMOVE_OBJECT_CLICK_MAGIC_FILL is sent
            // whether or not the premium screen was opened.
            bundle.putAll(BundleKt.bundleOf(new Pair<>("session_id", sessionId), new Pair<>("image_id", imageId)));
            jc.a_2.a().a.b(null, "REMOVE_OBJECT_CLICK_MAGIC_FILL", bundle, false);
        } else {
            k_2.f(this.activity, "this$0");
            Bundle bundle = new Bundle();
            jc.a_2.a().a.b(null, "RATE_MAGIC_FILL_GOOD", bundle, false);
            this.activity.getViewModel().clearControlFlags();
        }
    }
}
