/*
 * Creates a HomeViewModel for Koin from the subscription repository, bitmap handler and API
 * service, each resolved by type in the scope, plus the Android context. Each invocation returns a
 * new view model.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import android.content.Context;

import org.koin.android.ext.koin.ModuleExtKt;

import app.home.HomeViewModel;
import app.network.ApiService;
import app.remove.repository.BitmapHandler;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import ixvelio.app.remove.repository.SubscriptionRepository;
import di.k_2;
import di.l_2;

public final class SettingsViewModelDefinition2 extends l_2 implements ci.p {
    public static final SettingsViewModelDefinition2 instance = new SettingsViewModelDefinition2();
    /** The same instance, under the name the module list reads. */
    public static final SettingsViewModelDefinition2 INSTANCE = instance;

    public SettingsViewModelDefinition2() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) params;
        k_2.f(scope, "$this$viewModel");
        k_2.f(it, "it");
        // The subscription repository is fetched before the bitmap handler, the reverse of the
        // other view-model definitions. If either type lacks a definition, only the point of
        // failure changes.
        SubscriptionRepository subscriptionRepository = (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
        BitmapHandler bitmapHandler = (BitmapHandler) scope.get(Reflection.getOrCreateKotlinClass(BitmapHandler.class), null, null);
        Context context = ModuleExtKt.androidContext(scope);
        ApiService apiService = (ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null);
        // Constructor order is context, API service, handler, subscriptions, independent of the
        // lookup order.
        return new HomeViewModel(context, apiService, bitmapHandler, subscriptionRepository);
    }
}
