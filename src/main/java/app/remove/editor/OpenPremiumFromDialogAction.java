/*
 * One-argument callback, given a Dialog, that opens the premium plan screen through the activity's
 * removeResultLauncher. It uses source select_tier_popup with the popup turned off, so the
 * screen's result comes back to that launcher's callback.
 */
package app.remove.editor;

import android.app.Dialog;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import di.k_2;

public final class OpenPremiumFromDialogAction extends Lambda implements Function1 {
    public final RemoveObjectActivity activity;

    public OpenPremiumFromDialogAction(RemoveObjectActivity removeObjectActivity) {
        super(1);
        this.activity = removeObjectActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The dialog argument is only checked here; it is not dismissed or otherwise used.
        k_2.f((Dialog) obj, "it");
        RemoveObjectActivity removeObjectActivity = this.activity;
        ActivityResultLauncher<Intent> launcher = removeObjectActivity.removeResultLauncher;
        launcher.launch(PremiumPlanActivity.IntentFactory.createIntent("select_tier_popup", false, removeObjectActivity));
        return Unit.INSTANCE;
    }
}
