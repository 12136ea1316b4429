package app.di;

import android.content.Context;
import app.network.ApiService;
import app.remove.repository.BitmapHandler;
import ixvelio.app.remove.repository.SubscriptionRepository;
import ixvelio.app.remove.screen.skywizard.SkyWizardViewModel;

/**
 * Same shape as PhotoFilterViewModelDefinition. It resolves four dependencies, takes no
 * ImageRepository2, and passes them as context, apiService, bitmapHandler, repository.
 */
public final class SkyWizardViewModelDefinition extends di.l_2 implements ci.p {
    public static final SkyWizardViewModelDefinition INSTANCE = new SkyWizardViewModelDefinition();

    public SkyWizardViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        gk.f_2 scope = (gk.f_2) obj;
        dk.a_2 parametersHolder = (dk.a_2) obj2;
        di.k_2.f(scope, "$this$viewModel");
        di.k_2.f(parametersHolder, "it");
        BitmapHandler bitmapHandler = (BitmapHandler) scope.a(null, di.y_2.a(BitmapHandler.class), null);
        SubscriptionRepository repository = (SubscriptionRepository) scope.a(null, di.y_2.a(SubscriptionRepository.class), null);
        Context context = androidx.lifecycle.u0_2.c(scope);
        ApiService apiService = (ApiService) scope.a(null, di.y_2.a(ApiService.class), null);
        return new SkyWizardViewModel(context, apiService, bitmapHandler, repository);
    }
}
