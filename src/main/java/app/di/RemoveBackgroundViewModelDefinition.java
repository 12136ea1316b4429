package app.di;

import android.content.Context;
import app.editor.tasks.EditorTask;
import app.network.ApiService;
import app.remove.repository.BitmapHandler;
import ixvelio.app.remove.repository.SubscriptionRepository;

/**
 * Returns an EditorTask, not a view model class of this name. No ImageRepository2 is resolved
 * here.
 */
public final class RemoveBackgroundViewModelDefinition extends di.l_2 implements ci.p {
    public static final RemoveBackgroundViewModelDefinition INSTANCE = new RemoveBackgroundViewModelDefinition();

    public RemoveBackgroundViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        gk.f_2 scope = (gk.f_2) obj;
        dk.a_2 parametersHolder = (dk.a_2) obj2;
        di.k_2.f(scope, "$this$viewModel");
        di.k_2.f(parametersHolder, "it");
        // Dependencies are resolved first in this order. The constructor then takes them as
        // context, apiService, bitmapHandler, repository.
        BitmapHandler bitmapHandler = (BitmapHandler) scope.a(null, di.y_2.a(BitmapHandler.class), null);
        SubscriptionRepository repository = (SubscriptionRepository) scope.a(null, di.y_2.a(SubscriptionRepository.class), null);
        Context context = androidx.lifecycle.u0_2.c(scope);
        ApiService apiService = (ApiService) scope.a(null, di.y_2.a(ApiService.class), null);
        return new EditorTask(context, apiService, bitmapHandler, repository);
    }
}
