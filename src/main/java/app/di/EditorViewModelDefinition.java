package app.di;

import android.content.Context;

import app.network.ApiService;
import app.remove.editor.RemoveObjectViewModel;
import app.remove.repository.BitmapHandler;
import app.remove.repository.EditHistory;
import app.remove.repository.RemoveObjectRepository;
import di.k_2;
import di.l_2;
import di.y_2;
import dk.a_2;
import gk.f_2;
import ixvelio.app.remove.repository.SubscriptionRepository;

/**
 * Builds a RemoveObjectViewModel. Resolving it needs six bindings, so RemoveObjectRepository and
 * EditHistory must be registered in the scope as well as the usual four.
 */
public final class EditorViewModelDefinition extends l_2 implements ci.p {
    public static final EditorViewModelDefinition instance = new EditorViewModelDefinition();

    public EditorViewModelDefinition() {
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
        Context context = androidx.lifecycle.u0_2.c(scope);
        ApiService apiService = (ApiService) scope.a(null, y_2.a(ApiService.class), null);
        RemoveObjectRepository removeObjectRepository = (RemoveObjectRepository) scope.a(null, y_2.a(RemoveObjectRepository.class), null);
        EditHistory editHistory = (EditHistory) scope.a(null, y_2.a(EditHistory.class), null);
        // The constructor order is BitmapHandler, SubscriptionRepository, context, ApiService,
        // RemoveObjectRepository, EditHistory. It matches the lookup order above.
        return new RemoveObjectViewModel(bitmapHandler, subscriptionRepository, context, apiService, removeObjectRepository, editHistory);
    }
}
