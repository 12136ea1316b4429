/*
 * Creates a BaseViewModel for Koin from the bitmap handler, subscription repository and API
 * service, each resolved by type in the scope, plus the Android context. A new view model comes
 * back on every invocation.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import android.content.Context;

import org.koin.android.ext.koin.ModuleExtKt;

import app.network.ApiService;
import app.remove.base.BaseViewModel;
import app.remove.repository.BitmapHandler;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import ixvelio.app.remove.repository.SubscriptionRepository;
import di.k_2;
import di.l_2;

public final class ViewModelDefinitionX extends l_2 implements ci.p {
    public static final ViewModelDefinitionX instance = new ViewModelDefinitionX();
    /** The same instance, under the name the module list reads. */
    public static final ViewModelDefinitionX INSTANCE = instance;

    public ViewModelDefinitionX() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) params;
        k_2.f(scope, "$this$viewModel");
        k_2.f(it, "it");
        // Lookups pass no qualifier and no parameters, taking the unqualified definition of each
        // type.
        BitmapHandler bitmapHandler = (BitmapHandler) scope.get(Reflection.getOrCreateKotlinClass(BitmapHandler.class), null, null);
        SubscriptionRepository subscriptionRepository = (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
        // Comes from Koin's Android setup instead of a typed lookup.
        Context context = ModuleExtKt.androidContext(scope);
        ApiService apiService = (ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null);
        // Constructor order is context, API service, handler, subscriptions, not the order fetched
        // above.
        return new BaseViewModel(context, apiService, bitmapHandler, subscriptionRepository);
    }
}
