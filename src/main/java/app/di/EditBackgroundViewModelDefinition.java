package app.di;

import app.network.ApiService;
import app.remove.repository.BitmapHandler;
import app.remove.repository.ImageRepository2;
import ixvelio.app.remove.repository.SubscriptionRepository;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundViewModel;

/**
 * Same dependencies as SubscriptionViewModelDefinition and CropViewModelDefinition, passed in the
 * same positional order. A new EditBackgroundViewModel is made per call.
 */
public final class EditBackgroundViewModelDefinition extends di.l_2 implements ci.p {
    public static final EditBackgroundViewModelDefinition INSTANCE = new EditBackgroundViewModelDefinition();

    public EditBackgroundViewModelDefinition() {
        super(2);
    }

    /**
     * Constructor order is BitmapHandler, SubscriptionRepository, context, ApiService,
     * ImageRepository2. The parameters holder is not used beyond the di.k_2.f call.
     */
    @Override
    public final Object k(Object obj, Object obj2) {
        gk.f_2 scope = (gk.f_2) obj;
        dk.a_2 parametersHolder = (dk.a_2) obj2;
        di.k_2.f(scope, "$this$viewModel");
        di.k_2.f(parametersHolder, "it");
        return new EditBackgroundViewModel((BitmapHandler) scope.a(null, di.y_2.a(BitmapHandler.class), null), (SubscriptionRepository) scope.a(null, di.y_2.a(SubscriptionRepository.class), null), androidx.lifecycle.u0_2.c(scope), (ApiService) scope.a(null, di.y_2.a(ApiService.class), null), (ImageRepository2) scope.a(null, di.y_2.a(ImageRepository2.class), null));
    }
}
