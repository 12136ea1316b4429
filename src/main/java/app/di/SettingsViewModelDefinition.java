/*
 * Creates a RestyleViewModel from a BitmapHandler, a SubscriptionRepository, a Context and an
 * ApiService, all resolved by type from the calling scope. Unlike ResultViewModelDefinition,
 * Context comes from a by-type lookup, so it needs a Context binding in the graph.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Context;

import app.editor.RestyleViewModel;
import app.network.ApiService;
import app.remove.repository.BitmapHandler;
import ixvelio.app.remove.repository.SubscriptionRepository;

public final class SettingsViewModelDefinition extends di.l_2 implements ci.p {
    /**
     * Shared instance used as this view model's definition.
     */
    public static final SettingsViewModelDefinition INSTANCE = new SettingsViewModelDefinition();

    public SettingsViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope factoryRegistry = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        di.k_2.f(factoryRegistry, "$this$viewModel");
        di.k_2.f(parameters, "it");
        // Resolved into locals in this order; the constructor takes them in a different order,
        // context first.
        BitmapHandler bitmapHandler = (BitmapHandler) factoryRegistry.get(Reflection.getOrCreateKotlinClass(BitmapHandler.class), null, null);
        SubscriptionRepository repository = (SubscriptionRepository) factoryRegistry.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
        Context context = (Context) factoryRegistry.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        ApiService apiService = (ApiService) factoryRegistry.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null);
        // The lookups above have already run, so any lazily created singles exist before
        // construction starts.
        return new RestyleViewModel(context, apiService, bitmapHandler, repository);
    }
}
