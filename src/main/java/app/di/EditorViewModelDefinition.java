/*
 * Creates a RemoveObjectViewModel for Koin by fetching five dependencies from the scope by type,
 * plus the Android context, then passing all six to its constructor. Every invocation builds a new
 * view model around whatever the scope resolves for those types. A type without a definition makes
 * scope.get fail before construction.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import org.koin.android.ext.koin.ModuleExtKt;

import android.content.Context;

import app.network.ApiService;
import editor.RemoveObjectViewModel;
import app.remove.repository.BitmapHandler;
import app.remove.repository.EditHistory;
import app.remove.repository.RemoveObjectRepository;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import ixvelio.app.remove.repository.SubscriptionRepository;
import di.k_2;
import di.l_2;

public final class EditorViewModelDefinition extends l_2 implements ci.p {
    public static final EditorViewModelDefinition instance = new EditorViewModelDefinition();
    /** The same instance, under the name the module list reads. */
    public static final EditorViewModelDefinition INSTANCE = instance;

    public EditorViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) params;
        k_2.f(scope, "$this$viewModel");
        k_2.f(it, "it");
        // Lookups pass no qualifier and no parameters, so each takes the unqualified definition
        // for its type.
        BitmapHandler bitmapHandler = (BitmapHandler) scope.get(Reflection.getOrCreateKotlinClass(BitmapHandler.class), null, null);
        SubscriptionRepository subscriptionRepository = (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
        // The context comes from Koin's Android setup rather than a typed lookup.
        Context context = ModuleExtKt.androidContext(scope);
        ApiService apiService = (ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null);
        RemoveObjectRepository removeObjectRepository = (RemoveObjectRepository) scope.get(Reflection.getOrCreateKotlinClass(RemoveObjectRepository.class), null, null);
        EditHistory editHistory = (EditHistory) scope.get(Reflection.getOrCreateKotlinClass(EditHistory.class), null, null);
        // Argument order is handler, subscriptions, context, API service, repository, history,
        // matching the lookup order above.
        return new RemoveObjectViewModel(bitmapHandler, subscriptionRepository, context, apiService, removeObjectRepository, editHistory);
    }
}
