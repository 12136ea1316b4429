package app.remove.editor;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RevertCancelListener extends Lambda implements Function0 {
    public final RemoveObjectActivity activity;

    public RevertCancelListener(RemoveObjectActivity removeObjectActivity) {
        super(0);
        activity = removeObjectActivity;
    }

    @Override
    public final Object invoke() {
        // Only records the revert-cancel event tagged with the current session id; no editor state
        // is changed on this path.
        Bundle bundle = BundleKt.bundleOf(new Pair<>("session_id", activity.getSessionId()));
        analytics.AnalyticsHub.getInstance().logEvent("POPUP_REVERT_CLICK_CANCEL", bundle);
        return Unit.INSTANCE;
    }
}
