/*
 * Takes no arguments. Each call sends the event name POPUP_REVERT_CLICK_CANCEL with a bundle built
 * from the activity's session id, then returns.
 */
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
        Bundle bundle = androidx.datastore.preferences.protobuf.j_2.a("session_id", activity.getSessionId());
        jc.a_2.a().a.b(null, "POPUP_REVERT_CLICK_CANCEL", bundle, false);
        return qh.l_2.a;
    }
}
