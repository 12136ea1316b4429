/*
 * Kotlin no-argument callback for the revert confirmation popup: it logs POPUP_REVERT_CLICK_REVERT
 * with the session id, then starts RevertChangeCoroutine on the view model's scope and returns at
 * once without waiting for the revert.
 */
package app.remove.editor;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelKt;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

import analytics.AnalyticsHub;
import editor.RemoveObjectViewModel;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RevertConfirmAction extends Lambda<Unit> implements Function0<Unit> {
    public final RemoveObjectActivity activity;

    public RevertConfirmAction(RemoveObjectActivity removeObjectActivity) {
        super(0);
        this.activity = removeObjectActivity;
    }

    @Override
    public final Unit invoke() {
        RemoveObjectActivity removeObjectActivity = this.activity;
        Bundle bundle = androidx.datastore.preferences.protobuf.j_2.a("session_id", removeObjectActivity.getSessionId());
        // The event is logged before the revert is launched, so it is recorded even if the revert
        // later fails or is cancelled.
        AnalyticsHub.getInstance().client.logEvent(null, "POPUP_REVERT_CLICK_REVERT", bundle, false);
        RemoveObjectViewModel viewModel = removeObjectActivity.getViewModel();
        // Run the revert in the view model's coroutine scope
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RevertChangeCoroutine(viewModel).execute(continuation));
        // Because the coroutine belongs to viewModelScope, it is cancelled if the view model is
        // cleared.
        return Unit.INSTANCE;
    }
}
