/*
 * Creates a ProfilePhotoViewModel for Koin from the bitmap handler, subscription repository and
 * API service, each resolved by type in the scope, plus the Android context. Each invocation
 * yields a new view model built around whatever the scope returns for those types.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import android.content.Context;

import org.koin.android.ext.koin.ModuleExtKt;

import app.network.ApiService;
import app.remove.repository.BitmapHandler;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import ixvelio.app.remove.repository.SubscriptionRepository;
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoViewModel;
import di.k_2;
import di.l_2;

public final class ProfilePhotoViewModelDefinition extends l_2 implements ci.p {
    public static final ProfilePhotoViewModelDefinition instance = new ProfilePhotoViewModelDefinition();
    /** The same instance, under the name the module list reads. */
    public static final ProfilePhotoViewModelDefinition INSTANCE = instance;

    public ProfilePhotoViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) params;
        k_2.f(scope, "$this$viewModel");
        k_2.f(it, "it");
        // No qualifier and no parameters are passed, so each lookup takes the unqualified
        // definition for its type.
        BitmapHandler bitmapHandler = (BitmapHandler) scope.get(Reflection.getOrCreateKotlinClass(BitmapHandler.class), null, null);
        SubscriptionRepository subscriptionRepository = (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
        // Taken from Koin's Android setup, not from a typed lookup.
        Context context = ModuleExtKt.androidContext(scope);
        ApiService apiService = (ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null);
        // The constructor wants context first and the handler third, unlike the lookup order, so
        // the locals are reordered here.
        return new ProfilePhotoViewModel(context, apiService, bitmapHandler, subscriptionRepository);
    }
}
