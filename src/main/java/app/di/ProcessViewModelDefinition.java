package app.di;

import android.content.Context;

import app.enhance.coroutines.EnhanceImageViewModel;
import app.network.ApiService;
import app.remove.repository.BitmapHandler;
import ixvelio.app.remove.repository.SubscriptionRepository;

/**
 * Builds an EnhanceImageViewModel. Besides the four types the other view models use, it also needs
 * an m4.f_2 registered in the same registry.
 */
public final class ProcessViewModelDefinition extends di.l_2 implements ci.p {
    public static final ProcessViewModelDefinition INSTANCE = new ProcessViewModelDefinition();

    public ProcessViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object k(Object receiver, Object params) {
        gk.f_2 factoryRegistry = (gk.f_2) receiver;
        dk.a_2 parameters = (dk.a_2) params;
        di.k_2.f(factoryRegistry, "$this$viewModel");
        di.k_2.f(parameters, "it");
        // Arguments are positional; keep this order to match the constructor.
        return new EnhanceImageViewModel(
                (BitmapHandler) factoryRegistry.a(null, di.y_2.a(BitmapHandler.class), null),
                (SubscriptionRepository) factoryRegistry.a(null, di.y_2.a(SubscriptionRepository.class), null),
                (Context) factoryRegistry.a(null, di.y_2.a(Context.class), null),
                (ApiService) factoryRegistry.a(null, di.y_2.a(ApiService.class), null),
                (m4.f_2) factoryRegistry.a(null, di.y_2.a(m4.f_2.class), null)
        );
    }
}
