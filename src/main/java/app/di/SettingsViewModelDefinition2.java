package app.di;

import android.content.Context;

import androidx.lifecycle.u0_2;

import app.home.HomeViewModel;
import app.network.ApiService;
import app.remove.repository.BitmapHandler;
import di.k_2;
import di.l_2;
import di.y_2;
import dk.a_2;
import gk.f_2;
import ixvelio.app.remove.repository.SubscriptionRepository;

/**
 * Produces a HomeViewModel. SubscriptionRepository is looked up before BitmapHandler here, unlike
 * the sibling definitions.
 */
public final class SettingsViewModelDefinition2 extends l_2 implements ci.p {
    public static final SettingsViewModelDefinition2 instance = new SettingsViewModelDefinition2();

    public SettingsViewModelDefinition2() {
        super(2);
    }

    @Override
    public final Object k(Object receiver, Object params) {
        f_2 scope = (f_2) receiver;
        a_2 it = (a_2) params;
        k_2.f(scope, "$this$viewModel");
        k_2.f(it, "it");
        SubscriptionRepository subscriptionRepository = (SubscriptionRepository) scope.a(null, y_2.a(SubscriptionRepository.class), null);
        BitmapHandler bitmapHandler = (BitmapHandler) scope.a(null, y_2.a(BitmapHandler.class), null);
        Context context = u0_2.c(scope);
        ApiService apiService = (ApiService) scope.a(null, y_2.a(ApiService.class), null);
        // The constructor order is context, ApiService, BitmapHandler, SubscriptionRepository,
        // whatever the lookup order above.
        return new HomeViewModel(context, apiService, bitmapHandler, subscriptionRepository);
    }
}
