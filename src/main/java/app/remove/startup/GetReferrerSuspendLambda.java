/*
 * Coroutine body that starts a connection on the application's install referrer client and
 * registers a ReferrerStateListener to receive the outcome. It returns as soon as the connection
 * is requested, without waiting for a result. The body has no suspending calls, so invokeSuspend
 * runs straight through on its first call. invoke builds a fresh instance through create for the
 * given continuation and runs it, so each launch gets its own state.
 */
package app.remove.startup;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import ixvelio.app.remove.IxveLioApplication;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import di.k_2;
import qh.l_2;

@DebugMetadata(c = "ixvelio.app.remove.IxveLioApplication$getAndSaveReferrer$1", f = "IxveLioApplication.kt", l = {}, m = "invokeSuspend")
public final class GetReferrerSuspendLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final IxveLioApplication application;

    public GetReferrerSuspendLambda(IxveLioApplication ixveLioApplication, Continuation<? super GetReferrerSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.application = ixveLioApplication;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GetReferrerSuspendLambda(this.application, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> continuation) {
        return ((GetReferrerSuspendLambda) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e.b_2.v(obj);
        com.android.installreferrer.api.InstallReferrerClient referrerClient = this.application.referrerClient;
        // The application's referrerClient must be set before this coroutine runs.
        if (referrerClient != null) {
            referrerClient.startConnection(new ReferrerStateListener(this.application));
            return l_2.a;
        }
        k_2.l("referrerClient");
        throw null;
    }
}
