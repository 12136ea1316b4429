/*
 * Koin view-model lambda that builds a CropViewModel from four objects resolved from the scope
 * plus the Android context.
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
import ixvelio.app.remove.repository.SubscriptionRepository;
import ixvelio.app.remove.screen.removebg.crop.CropViewModel;

public final class CropViewModelDefinition extends di.l_2 implements ci.p {
    public static final CropViewModelDefinition INSTANCE = new CropViewModelDefinition();

    public CropViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        di.k_2.f(scope, "$this$viewModel");
        di.k_2.f(parametersHolder, "it");
        // The arguments go in the order BitmapHandler, SubscriptionRepository, context,
        // ApiService, ImageRepository2, each looked up with no qualifier and no parameters. Java
        // evaluates them left to right, so if one type is not registered the lookup fails there
        // and the ones after it are never resolved.
        return new CropViewModel((BitmapHandler) scope.get(Reflection.getOrCreateKotlinClass(BitmapHandler.class), null, null), (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null), ModuleExtKt.androidContext(scope), (ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null), (ImageRepository2) scope.get(Reflection.getOrCreateKotlinClass(ImageRepository2.class), null, null));
    }
}
