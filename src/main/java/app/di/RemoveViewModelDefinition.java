/*
 * Creates a PremiumPlanViewModel from a BitmapHandler, a SubscriptionRepository, the Android
 * application and an ApiService. Three of these are resolved by type from the calling scope; the
 * application comes straight from androidApplication, so it needs no Context binding, unlike
 * PickerViewModelDefinition.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;

import app.premium.PremiumPlanViewModel;
import app.network.ApiService;
import app.remove.repository.BitmapHandler;
import ixvelio.app.remove.repository.SubscriptionRepository;

public final class RemoveViewModelDefinition extends di.l_2 implements ci.p {

    /**
     * Shared instance used as this view model's definition.
     */
    public static final RemoveViewModelDefinition INSTANCE = new RemoveViewModelDefinition();
    public RemoveViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope factoryRegistry = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        di.k_2.f(factoryRegistry, "$this$viewModel");
        di.k_2.f(parameters, "it");
        // Arguments are evaluated left to right in the constructor's parameter order, so
        // BitmapHandler is resolved first.
        return new PremiumPlanViewModel(
                (BitmapHandler) factoryRegistry.get(Reflection.getOrCreateKotlinClass(BitmapHandler.class), null, null),
                (SubscriptionRepository) factoryRegistry.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null),
                ModuleExtKt.androidApplication(factoryRegistry),
                (ApiService) factoryRegistry.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null)
        );
    }
}
