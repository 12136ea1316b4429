package app.di;

import android.content.Context;

import androidx.lifecycle.u0_2;

import app.network.ApiService;
import app.remove.repository.BitmapHandler;
import di.k_2;
import di.l_2;
import di.y_2;
import dk.a_2;
import gk.f_2;
import ixvelio.app.remove.repository.SubscriptionRepository;
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoViewModel;

/**
 * Builds a ProfilePhotoViewModel from the scope's BitmapHandler, SubscriptionRepository and
 * ApiService plus the u0_2.c(scope) context.
 */
public final class ProfilePhotoViewModelDefinition extends l_2 implements ci.p {
    public static final ProfilePhotoViewModelDefinition instance = new ProfilePhotoViewModelDefinition();

    public ProfilePhotoViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object k(Object receiver, Object params) {
        f_2 scope = (f_2) receiver;
        a_2 it = (a_2) params;
        k_2.f(scope, "$this$viewModel");
        k_2.f(it, "it");
        BitmapHandler bitmapHandler = (BitmapHandler) scope.a(null, y_2.a(BitmapHandler.class), null);
        SubscriptionRepository subscriptionRepository = (SubscriptionRepository) scope.a(null, y_2.a(SubscriptionRepository.class), null);
        Context context = u0_2.c(scope);
        ApiService apiService = (ApiService) scope.a(null, y_2.a(ApiService.class), null);
        // The lookup order differs from the constructor order (context, ApiService, BitmapHandler,
        // SubscriptionRepository). The named locals keep the two orders apart.
        return new ProfilePhotoViewModel(context, apiService, bitmapHandler, subscriptionRepository);
    }
}
