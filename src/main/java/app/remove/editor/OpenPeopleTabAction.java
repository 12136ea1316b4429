/*
 * Kotlin no-argument callback that logs EDITOR_CLICK_TAB_PEOPLE with the editor session id when
 * the People tab is clicked; it changes no state and returns Unit.
 */
package app.remove.editor;

import android.os.Bundle;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

import androidx.core.os.BundleKt;

import analytics.AnalyticsHub;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenPeopleTabAction extends Lambda<Unit> implements Function0<Unit> {
    public final RemoveObjectActivity activity;

    public OpenPeopleTabAction(RemoveObjectActivity removeObjectActivity) {
        super(0);
        this.activity = removeObjectActivity;
    }

    @Override
    public final Unit invoke() {
        // The session id is read on each invocation, not captured at construction, so every click
        // reports the activity's current session.
        Bundle bundle = androidx.datastore.preferences.protobuf.j_2.a("session_id", this.activity.getSessionId());
        AnalyticsHub.getInstance().client.logEvent(null, "EDITOR_CLICK_TAB_PEOPLE", bundle, false);
        return Unit.INSTANCE;
    }
}
