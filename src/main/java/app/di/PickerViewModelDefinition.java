/*
 * Creates an ImagePickerViewModel, taking each of its five constructor arguments from the calling
 * scope by type. ImageRepository, SubscriptionRepository and BitmapHandler resolve to the
 * Singleton entries in ServiceModuleDeclarations, so this view model shares those objects with the
 * other view models built in this package.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Context;

import app.network.ApiService;
import app.remove.repository.BitmapHandler;
import app.remove.repository.ImageRepository;
import ixvelio.app.remove.repository.SubscriptionRepository;
import ixvelio.app.remove.screen.picker.ImagePickerViewModel;

public final class PickerViewModelDefinition extends di.l_2 implements ci.p {
    /**
     * Shared instance used as this view model's definition.
     */
    public static final PickerViewModelDefinition INSTANCE = new PickerViewModelDefinition();
    public PickerViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope factoryRegistry = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        di.k_2.f(factoryRegistry, "$this$viewModel");
        di.k_2.f(parameters, "it");
        // Java evaluates the arguments left to right, so ImageRepository is resolved first and may
        // be created on this first use; the argument order must keep matching the constructor's
        // parameter order, since the casts alone won't catch a swap of two like-typed arguments.
        return new ImagePickerViewModel(
                (ImageRepository) factoryRegistry.get(Reflection.getOrCreateKotlinClass(ImageRepository.class), null, null),
                (SubscriptionRepository) factoryRegistry.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null),
                (BitmapHandler) factoryRegistry.get(Reflection.getOrCreateKotlinClass(BitmapHandler.class), null, null),
                (Context) factoryRegistry.get(Reflection.getOrCreateKotlinClass(Context.class), null, null),
                (ApiService) factoryRegistry.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null)
        );
    }
}
