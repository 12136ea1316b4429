/*
 * Turns a mode toggle into one of two event names. True sends EDITOR_MANUAL_CLICK_LASSO and false
 * sends EDITOR_MANUAL_CLICK_BRUSH. Both use a bundle built from the activity's session id.
 */
package app.remove.editor;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LassoModeListener extends Lambda<Unit> implements Function1<Object, Unit> {
    public final RemoveObjectActivity activity;

    public LassoModeListener(RemoveObjectActivity removeObjectActivity) {
        super(1);
        activity = removeObjectActivity;
    }

    @Override
    public final Unit invoke(Object object) {
        // A null argument throws a NullPointerException on unboxing instead of choosing a branch.
        if (((Boolean) object).booleanValue()) {
            Bundle bundle = androidx.datastore.preferences.protobuf.j_2.a("session_id", activity.getSessionId());
            jc.a_2.a().a.b(null, "EDITOR_MANUAL_CLICK_LASSO", bundle, false);
        } else {
            Bundle bundle = androidx.datastore.preferences.protobuf.j_2.a("session_id", activity.getSessionId());
            jc.a_2.a().a.b(null, "EDITOR_MANUAL_CLICK_BRUSH", bundle, false);
        }
        return qh.l_2.a;
    }
}
