package app.di;

import android.content.Context;

import app.network.ApiService;
import app.remove.repository.RemoteConfigRepository;
import di.k_2;
import di.l_2;
import di.y_2;
import dk.a_2;
import gk.f_2;
import ixvelio.app.remove.repository.SubscriptionRepository;

public final class SubscriptionRepositoryDefinition extends l_2 implements ci.p {
    public static final SubscriptionRepositoryDefinition instance = new SubscriptionRepositoryDefinition();

    public SubscriptionRepositoryDefinition() {
        super(2);
    }

    @Override
    public final Object k(Object receiver, Object params) {
        f_2 scope = (f_2) receiver;
        a_2 it = (a_2) params;
        k_2.f(scope, "$this$single");
        k_2.f(it, "it");
        // Here Context is resolved by type from the scope. The view-model definitions take it from
        // u0_2.c(scope) instead. Arguments follow SubscriptionRepository's parameter order.
        return new SubscriptionRepository(
                (Context) scope.a(null, y_2.a(Context.class), null),
                (RemoteConfigRepository) scope.a(null, y_2.a(RemoteConfigRepository.class), null),
                (ApiService) scope.a(null, y_2.a(ApiService.class), null)
        );
    }
}
