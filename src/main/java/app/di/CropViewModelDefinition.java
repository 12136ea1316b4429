package app.di;

import app.network.ApiService;
import app.remove.repository.BitmapHandler;
import app.remove.repository.ImageRepository2;
import ixvelio.app.remove.repository.SubscriptionRepository;
import ixvelio.app.remove.screen.removebg.crop.CropViewModel;

/**
 * Resolves the same five dependencies as the edit-background definition, in the same order, and
 * returns a new CropViewModel on every call.
 */
public final class CropViewModelDefinition extends di.l_2 implements ci.p {
    public static final CropViewModelDefinition INSTANCE = new CropViewModelDefinition();

    public CropViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        gk.f_2 scope = (gk.f_2) obj;
        dk.a_2 parametersHolder = (dk.a_2) obj2;
        di.k_2.f(scope, "$this$viewModel");
        di.k_2.f(parametersHolder, "it");
        return new CropViewModel((BitmapHandler) scope.a(null, di.y_2.a(BitmapHandler.class), null), (SubscriptionRepository) scope.a(null, di.y_2.a(SubscriptionRepository.class), null), androidx.lifecycle.u0_2.c(scope), (ApiService) scope.a(null, di.y_2.a(ApiService.class), null), (ImageRepository2) scope.a(null, di.y_2.a(ImageRepository2.class), null));
    }
}
