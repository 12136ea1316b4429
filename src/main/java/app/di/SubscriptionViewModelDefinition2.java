package app.di;

import androidx.lifecycle.u0_2;

import app.network.ApiService;
import app.remove.repository.AnimeRepository;
import app.remove.repository.BitmapHandler;
import di.k_2;
import di.l_2;
import di.y_2;
import dk.a_2;
import gk.f_2;
import restore.RestorationViewModel;
import ixvelio.app.remove.repository.SubscriptionRepository;

/**
 * Produces a RestorationViewModel, not a subscription model. The 2 passed to super matches the two
 * arguments k takes.
 */
public final class SubscriptionViewModelDefinition2 extends l_2 implements ci.p {
    public static final SubscriptionViewModelDefinition2 instance = new SubscriptionViewModelDefinition2();

    public SubscriptionViewModelDefinition2() {
        super(2);
    }

    @Override
    public final Object k(Object receiver, Object params) {
        f_2 scope = (f_2) receiver;
        a_2 it = (a_2) params;
        k_2.f(scope, "$this$viewModel");
        k_2.f(it, "it");
        // Arguments go in RestorationViewModel's parameter order: BitmapHandler,
        // SubscriptionRepository, the u0_2.c(scope) value, ApiService, AnimeRepository. Keep this
        // in step if that constructor changes.
        return new RestorationViewModel((BitmapHandler) scope.a(null, y_2.a(BitmapHandler.class), null), (SubscriptionRepository) scope.a(null, y_2.a(SubscriptionRepository.class), null), u0_2.c(scope), (ApiService) scope.a(null, y_2.a(ApiService.class), null), (AnimeRepository) scope.a(null, y_2.a(AnimeRepository.class), null));
    }
}
