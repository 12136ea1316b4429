package app.di;

import app.premium.PremiumPlanViewModel;
import app.network.ApiService;
import app.remove.repository.BitmapHandler;
import ixvelio.app.remove.repository.SubscriptionRepository;

/**
 * Builds a PremiumPlanViewModel from four dependencies, each resolved from the registry by its
 * class.
 */
public final class RemoveViewModelDefinition extends di.l_2 implements ci.p {

    public static final RemoveViewModelDefinition INSTANCE = new RemoveViewModelDefinition();
    public RemoveViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object k(Object receiver, Object params) {
        gk.f_2 factoryRegistry = (gk.f_2) receiver;
        dk.a_2 parameters = (dk.a_2) params;
        di.k_2.f(factoryRegistry, "$this$viewModel");
        di.k_2.f(parameters, "it");
        // Arguments are positional and must stay in this order to match the PremiumPlanViewModel
        // constructor.
        return new PremiumPlanViewModel(
                (BitmapHandler) factoryRegistry.a(null, di.y_2.a(BitmapHandler.class), null),
                (SubscriptionRepository) factoryRegistry.a(null, di.y_2.a(SubscriptionRepository.class), null),
                androidx.lifecycle.u0_2.b(factoryRegistry),
                (ApiService) factoryRegistry.a(null, di.y_2.a(ApiService.class), null)
        );
    }
}
