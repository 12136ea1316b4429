/*
 * Koin view-model lambda that builds an EditBackgroundViewModel from the same five inputs, in the
 * same order, that CropViewModelDefinition passes to CropViewModel.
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
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundViewModel;

public final class EditBackgroundViewModelDefinition extends di.l_2 implements ci.p {
    public static final EditBackgroundViewModelDefinition INSTANCE = new EditBackgroundViewModelDefinition();

    public EditBackgroundViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // These casts throw ClassCastException if the call passes anything other than a Scope and
        // a ParametersHolder.
        Scope scope = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        di.k_2.f(scope, "$this$viewModel");
        di.k_2.f(parametersHolder, "it");
        // Each get uses a null qualifier and null parameters, so it returns whatever the scope
        // holds under the plain class key. The ParametersHolder given to invoke is not forwarded
        // to any of them.
        return new EditBackgroundViewModel((BitmapHandler) scope.get(Reflection.getOrCreateKotlinClass(BitmapHandler.class), null, null), (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null), ModuleExtKt.androidContext(scope), (ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null), (ImageRepository2) scope.get(Reflection.getOrCreateKotlinClass(ImageRepository2.class), null, null));
    }
}
