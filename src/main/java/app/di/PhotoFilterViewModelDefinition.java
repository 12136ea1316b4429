package app.di;

import android.content.Context;
import app.network.ApiService;
import app.remove.repository.BitmapHandler;
import ixvelio.app.remove.repository.SubscriptionRepository;
import ixvelio.app.remove.screen.photoeditor.filter.FilterViewModel;

/**
 * Builds a FilterViewModel from four dependencies. Constructor order is context, apiService,
 * bitmapHandler, repository, which differs from the resolution order below.
 */
public final class PhotoFilterViewModelDefinition extends di.l_2 implements ci.p {
    public static final PhotoFilterViewModelDefinition INSTANCE = new PhotoFilterViewModelDefinition();

    public PhotoFilterViewModelDefinition() {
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
        return new FilterViewModel(context, apiService, bitmapHandler, repository);
    }
}
