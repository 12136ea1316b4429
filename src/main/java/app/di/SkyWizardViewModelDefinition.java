/*
 * Koin view-model lambda that builds a SkyWizardViewModel from the same four inputs
 * PhotoFilterViewModelDefinition uses, passed in the same order.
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
import ixvelio.app.remove.repository.SubscriptionRepository;
import ixvelio.app.remove.screen.skywizard.SkyWizardViewModel;

public final class SkyWizardViewModelDefinition extends di.l_2 implements ci.p {
    public static final SkyWizardViewModelDefinition INSTANCE = new SkyWizardViewModelDefinition();

    public SkyWizardViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        di.k_2.f(scope, "$this$viewModel");
        di.k_2.f(parametersHolder, "it");
        // BitmapHandler is resolved first, then SubscriptionRepository, the context and
        // ApiService, all with a null qualifier and no parameters. A type missing from the scope
        // stops the lookups at that point.
        BitmapHandler bitmapHandler = (BitmapHandler) scope.get(Reflection.getOrCreateKotlinClass(BitmapHandler.class), null, null);
        SubscriptionRepository repository = (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
        Context context = ModuleExtKt.androidContext(scope);
        ApiService apiService = (ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null);
        // The constructor order is context, ApiService, BitmapHandler, SubscriptionRepository, not
        // the lookup order. Changing the order of the locals does not change which argument slot
        // each value fills.
        return new SkyWizardViewModel(context, apiService, bitmapHandler, repository);
    }
}
