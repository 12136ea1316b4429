/*
 * One listener class serves two editor buttons, and the action code given at construction picks
 * between them. Code 0 sends EDITOR_CLICK_BACK with the session id and then goes back. Any other
 * code sends RATE_MAGIC_FILL_BAD and clears the view model's control flags.
 */
package app.remove.editor;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import di.k_2;

public final class EditorClickListener implements View.OnClickListener {
    /**
     * Read on each click: 0 selects the back path and every other value selects the bad-rating
     * path.
     */
    public final int action;
    public final RemoveObjectActivity activity;

    public EditorClickListener(RemoveObjectActivity removeObjectActivity, int i) {
        this.action = i;
        this.activity = removeObjectActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            int i2 = RemoveObjectActivity.W;
            k_2.f(this.activity, "this$0");
            Bundle bundle = androidx.datastore.preferences.protobuf.j_2.a("session_id", this.activity.getSessionId());
            jc.a_2.a().a.b(null, "EDITOR_CLICK_BACK", bundle, false);
            // The event is sent before going back, so it is passed on even if going back finishes
            // the activity.
            this.activity.onBackPressed();
        } else {
            k_2.f(this.activity, "this$0");
            Bundle bundle = new Bundle();
            jc.a_2.a().a.b(null, "RATE_MAGIC_FILL_BAD", bundle, false);
            this.activity.getViewModel().clearControlFlags();
        }
    }
}
