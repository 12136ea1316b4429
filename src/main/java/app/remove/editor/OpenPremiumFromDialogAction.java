package app.remove.editor;

import android.app.Dialog;

import di.k_2;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

public final class OpenPremiumFromDialogAction extends di.l_2 implements ci.l_2 {
    public final RemoveObjectActivity activity;

    public OpenPremiumFromDialogAction(RemoveObjectActivity removeObjectActivity) {
        super(1);
        this.activity = removeObjectActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The dialog is only checked, then the premium plan screen opens with source
        // "select_tier_popup" and the popup off.
        k_2.f((Dialog) obj, "it");
        RemoveObjectActivity removeObjectActivity = this.activity;
        androidx.activity.result.d_2 launcher = removeObjectActivity.activityResultLauncher;
        int i = PremiumPlanActivity.R;
        launcher.b(PremiumPlanActivity.IntentFactory.createIntent("select_tier_popup", false, removeObjectActivity));
        return qh.l_2.a;
    }
}
