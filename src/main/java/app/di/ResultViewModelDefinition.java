/*
 * Creates a SettingViewModel from a BitmapHandler, a SubscriptionRepository, the scope's Android
 * context and an ApiService. The dependencies are resolved into locals first and then passed in
 * the constructor's own order, which differs from the lookup order.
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
import app.remove.repository.BitmapHandler;
import premium.SettingViewModel;
import ixvelio.app.remove.repository.SubscriptionRepository;

/**
 * Builds the settings screen's SettingViewModel. Unlike SettingsViewModelDefinition, Context comes from u0_2.c rather
 * than a Context lookup.
 */
public final class ResultViewModelDefinition extends di.l_2 implements ci.p {
    /**
     * Shared instance used as this view model's definition.
     */
    public static final ResultViewModelDefinition INSTANCE = new ResultViewModelDefinition();

    public ResultViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope factoryRegistry = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        di.k_2.f(factoryRegistry, "$this$viewModel");
        di.k_2.f(parameters, "it");
        BitmapHandler bitmapHandler = (BitmapHandler) factoryRegistry.get(Reflection.getOrCreateKotlinClass(BitmapHandler.class), null, null);
        SubscriptionRepository repository = (SubscriptionRepository) factoryRegistry.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
        // Taken from androidContext, so this works even where no Context is bound by type in the
        // graph.
        Context context = ModuleExtKt.androidContext(factoryRegistry);
        ApiService apiService = (ApiService) factoryRegistry.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null);
        // The locals are passed as context, apiService, bitmapHandler, repository; resolution
        // already ran in bitmapHandler, repository, context, apiService order, so any lazily
        // created singles are made in that order.
        return new SettingViewModel(context, apiService, bitmapHandler, repository);
    }
}
