/*
 * Creates an EnhanceImageViewModel from five dependencies, each resolved by type from the calling
 * scope. BitmapHandler and SubscriptionRepository come from the Singleton entries in
 * ServiceModuleDeclarations and are shared. In this package it is the only view model definition
 * that also takes an ImageLoader.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import coil.ImageLoader;

import android.content.Context;

import app.enhance.coroutines.EnhanceImageViewModel;
import app.network.ApiService;
import app.remove.repository.BitmapHandler;
import ixvelio.app.remove.repository.SubscriptionRepository;

public final class ProcessViewModelDefinition extends di.l_2 implements ci.p {
    /**
     * Shared instance used as this view model's definition.
     */
    public static final ProcessViewModelDefinition INSTANCE = new ProcessViewModelDefinition();

    public ProcessViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope factoryRegistry = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        di.k_2.f(factoryRegistry, "$this$viewModel");
        di.k_2.f(parameters, "it");
        // Lookups run left to right in the constructor's parameter order; Context is resolved by
        // type here rather than through androidContext, so it depends on a Context binding
        // existing in the graph.
        return new EnhanceImageViewModel(
                (BitmapHandler) factoryRegistry.get(Reflection.getOrCreateKotlinClass(BitmapHandler.class), null, null),
                (SubscriptionRepository) factoryRegistry.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null),
                (Context) factoryRegistry.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                (ApiService) factoryRegistry.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null),
                (ImageLoader) factoryRegistry.get(Reflection.getOrCreateKotlinClass(ImageLoader.class), null, null)
        );
    }
}
