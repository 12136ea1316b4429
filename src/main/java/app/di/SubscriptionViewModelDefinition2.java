/*
 * Creates a RestorationViewModel for Koin from the bitmap handler, subscription repository,
 * Android context, API service and AnimeRepository, all but the context resolved by type from the
 * scope. Unlike its sibling definitions it keeps no locals, so the lookups happen in argument
 * order as Java evaluates them left to right.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import org.koin.android.ext.koin.ModuleExtKt;

import app.network.ApiService;
import app.remove.repository.AnimeRepository;
import app.remove.repository.BitmapHandler;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import restore.RestorationViewModel;
import ixvelio.app.remove.repository.SubscriptionRepository;
import di.k_2;
import di.l_2;

public final class SubscriptionViewModelDefinition2 extends l_2 implements ci.p {
    public static final SubscriptionViewModelDefinition2 instance = new SubscriptionViewModelDefinition2();
    /** The same instance, under the name the module list reads. */
    public static final SubscriptionViewModelDefinition2 INSTANCE = instance;

    public SubscriptionViewModelDefinition2() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) params;
        k_2.f(scope, "$this$viewModel");
        k_2.f(it, "it");
        // AnimeRepository is resolved last, so if it lacks a definition the four earlier lookups
        // have already run when scope.get fails.
        return new RestorationViewModel((BitmapHandler) scope.get(Reflection.getOrCreateKotlinClass(BitmapHandler.class), null, null), (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null), ModuleExtKt.androidContext(scope), (ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null), (AnimeRepository) scope.get(Reflection.getOrCreateKotlinClass(AnimeRepository.class), null, null));
    }
}
