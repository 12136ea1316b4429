/*
 * Builds a SubscriptionRepository for Koin from a Context, the remote config repository and the
 * API service, each resolved by type from the scope with no qualifier. Java evaluates the
 * constructor arguments left to right, so the lookups run in that order. A type without a
 * definition stops construction at its own lookup, before any later ones run.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;

import android.content.Context;

import app.network.ApiService;
import app.remove.repository.RemoteConfigRepository;
import ixvelio.app.remove.repository.SubscriptionRepository;
import di.k_2;

public final class SubscriptionRepositoryDefinition extends Lambda implements Function2 {
    public static final SubscriptionRepositoryDefinition instance = new SubscriptionRepositoryDefinition();

    public SubscriptionRepositoryDefinition() {
        // The Lambda base records arity two, the scope plus the parameter holder.
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) params;
        k_2.f(scope, "$this$single");
        k_2.f(it, "it");
        // Here Context is resolved by type from the scope. The view-model definitions take it from
        // ModuleExtKt.androidContext(scope) instead. Arguments follow SubscriptionRepository's parameter order.
        return new SubscriptionRepository(
                (Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                (RemoteConfigRepository) scope.get(Reflection.getOrCreateKotlinClass(RemoteConfigRepository.class), null, null),
                (ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null)
        );
    }
}
