package app.remove.startup;

import ci.p;

import di.k_2;

import kotlinx.coroutines.g0_2;

import qh.l_2;

import ixvelio.app.remove.IxveLioApplication;

import uh.d_2;

import wh.e_2;
import wh.h_2;

/**
 * Coroutine body that connects the application's referrer client, with ReferrerStateListener
 * handling the result.
 */
@e_2(c = "ixvelio.app.remove.IxveLioApplication$getAndSaveReferrer$1", f = "IxveLioApplication.kt", l = {}, m = "invokeSuspend")
public final class GetReferrerSuspendLambda extends h_2 implements p {
    public final IxveLioApplication application;

    public GetReferrerSuspendLambda(IxveLioApplication ixveLioApplication, d_2<? super GetReferrerSuspendLambda> continuation) {
        super(2, (d_2) continuation);
        this.application = ixveLioApplication;
    }

    @Override
    public final d_2<l_2> c(Object obj, d_2<?> continuation) {
        // Each call builds a fresh instance bound to the same application.
        return (d_2<l_2>) (d_2) new GetReferrerSuspendLambda(this.application, (d_2) continuation);
    }

    @Override
    public final Object k(Object obj, Object continuation) {
        return ((GetReferrerSuspendLambda) (Object) c((g0_2) obj, (d_2) continuation)).n(l_2.a);
    }

    @Override
    public final Object n(Object obj) {
        e.b_2.v(obj);
        v5.a_2 referrerClient = this.application.referrerClient;
        if (referrerClient != null) {
            referrerClient.c(new ReferrerStateListener(this.application));
            return l_2.a;
        }
        // A null client never reaches c, so this branch always ends in a throw.
        k_2.l("referrerClient");
        throw null;
    }
}
