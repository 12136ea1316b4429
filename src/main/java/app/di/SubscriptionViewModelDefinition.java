/*
 * Koin view-model lambda that returns app.ui.model's RemoveBackgroundViewModel, built from the
 * same five inputs in the same order as CropViewModelDefinition.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;

import app.network.ApiService;
import app.remove.repository.BitmapHandler;
import app.remove.repository.ImageRepository2;
import app.ui.model.RemoveBackgroundViewModel;
import ixvelio.app.remove.repository.SubscriptionRepository;

public final class SubscriptionViewModelDefinition extends di.l_2 implements ci.p {
    public static final SubscriptionViewModelDefinition INSTANCE = new SubscriptionViewModelDefinition();

    public SubscriptionViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        // The scope and parameters come from invoke's two Object arguments. Neither the
        // ParametersHolder nor anything in it reaches the view model.
        di.k_2.f(scope, "$this$viewModel");
        di.k_2.f(parametersHolder, "it");
        // Java evaluates the five arguments left to right: BitmapHandler, SubscriptionRepository,
        // context, ApiService and ImageRepository2. Each is fetched by plain class key with a null
        // qualifier and no parameters.
        return new RemoveBackgroundViewModel((BitmapHandler) scope.get(Reflection.getOrCreateKotlinClass(BitmapHandler.class), null, null), (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null), ModuleExtKt.androidContext(scope), (ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null), (ImageRepository2) scope.get(Reflection.getOrCreateKotlinClass(ImageRepository2.class), null, null));
    }
}
