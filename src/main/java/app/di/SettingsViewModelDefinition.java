package app.di;

import android.content.Context;

import app.editor.RestyleViewModel;
import app.network.ApiService;
import app.remove.repository.BitmapHandler;
import ixvelio.app.remove.repository.SubscriptionRepository;

/**
 * Builds a RestyleViewModel. Dependencies go into locals first, so the lookup order is independent
 * of the constructor's order.
 */
public final class SettingsViewModelDefinition extends di.l_2 implements ci.p {
    public static final SettingsViewModelDefinition INSTANCE = new SettingsViewModelDefinition();

    public SettingsViewModelDefinition() {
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
        Context context = (Context) factoryRegistry.a(null, di.y_2.a(Context.class), null);
        ApiService apiService = (ApiService) factoryRegistry.a(null, di.y_2.a(ApiService.class), null);
        // Constructor order is context, apiService, bitmapHandler, repository.
        return new RestyleViewModel(context, apiService, bitmapHandler, repository);
    }
}
