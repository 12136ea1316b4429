package app.di;

import android.content.Context;

import app.network.ApiService;
import app.remove.repository.BitmapHandler;
import app.result.ResultViewModel;
import ixvelio.app.remove.repository.SubscriptionRepository;

/**
 * Builds a ResultViewModel. Unlike SettingsViewModelDefinition, Context comes from u0_2.c rather
 * than a Context lookup.
 */
public final class ResultViewModelDefinition extends di.l_2 implements ci.p {
    public static final ResultViewModelDefinition INSTANCE = new ResultViewModelDefinition();

    public ResultViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object k(Object receiver, Object params) {
        gk.f_2 factoryRegistry = (gk.f_2) receiver;
        dk.a_2 parameters = (dk.a_2) params;
        di.k_2.f(factoryRegistry, "$this$viewModel");
        di.k_2.f(parameters, "it");
        BitmapHandler bitmapHandler = (BitmapHandler) factoryRegistry.a(null, di.y_2.a(BitmapHandler.class), null);
        SubscriptionRepository repository = (SubscriptionRepository) factoryRegistry.a(null, di.y_2.a(SubscriptionRepository.class), null);
        Context context = androidx.lifecycle.u0_2.c(factoryRegistry);
        ApiService apiService = (ApiService) factoryRegistry.a(null, di.y_2.a(ApiService.class), null);
        // Constructor order is context, apiService, bitmapHandler, repository, which differs from
        // the lookup order above.
        return new ResultViewModel(context, apiService, bitmapHandler, repository);
    }
}
