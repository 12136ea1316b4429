package app.di;

import app.network.ApiService;
import app.remove.repository.BitmapHandler;
import app.remove.repository.ImageRepository2;
import app.ui.model.RemoveBackgroundViewModel;
import ixvelio.app.remove.repository.SubscriptionRepository;

/**
 * Builds a RemoveBackgroundViewModel, not a subscription object. Each call to k creates a new
 * instance from the given scope.
 */
public final class SubscriptionViewModelDefinition extends di.l_2 implements ci.p {
    public static final SubscriptionViewModelDefinition INSTANCE = new SubscriptionViewModelDefinition();

    public SubscriptionViewModelDefinition() {
        super(2);
    }

    /**
     * The second argument is cast and passed to di.k_2.f but is not read otherwise. The
     * constructor takes its arguments in this order: BitmapHandler, SubscriptionRepository,
     * context, ApiService, ImageRepository2.
     */
    @Override
    public final Object k(Object obj, Object obj2) {
        gk.f_2 scope = (gk.f_2) obj;
        dk.a_2 parametersHolder = (dk.a_2) obj2;
        di.k_2.f(scope, "$this$viewModel");
        di.k_2.f(parametersHolder, "it");
        return new RemoveBackgroundViewModel((BitmapHandler) scope.a(null, di.y_2.a(BitmapHandler.class), null), (SubscriptionRepository) scope.a(null, di.y_2.a(SubscriptionRepository.class), null), androidx.lifecycle.u0_2.c(scope), (ApiService) scope.a(null, di.y_2.a(ApiService.class), null), (ImageRepository2) scope.a(null, di.y_2.a(ImageRepository2.class), null));
    }
}
