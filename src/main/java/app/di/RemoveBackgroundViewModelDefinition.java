/*
 * Koin view-model lambda whose inputs are PhotoFilterViewModelDefinition's four plus a
 * StickerRepository, which is resolved last.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;

import android.content.Context;
import editor.EditorViewModel;
import ixvelio.app.remove.repository.StickerRepository;
import app.network.ApiService;
import app.remove.repository.BitmapHandler;
import ixvelio.app.remove.repository.SubscriptionRepository;

/**
 * Returns the photo editor's EditorViewModel, not a view model class of this name. No ImageRepository2 is resolved
 * here.
 */
public final class RemoveBackgroundViewModelDefinition extends di.l_2 implements ci.p {
    public static final RemoveBackgroundViewModelDefinition INSTANCE = new RemoveBackgroundViewModelDefinition();

    public RemoveBackgroundViewModelDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        di.k_2.f(scope, "$this$viewModel");
        di.k_2.f(parametersHolder, "it");
        // These four lookups match PhotoFilterViewModelDefinition in order and key, each with a
        // null qualifier and no parameters.
        BitmapHandler bitmapHandler = (BitmapHandler) scope.get(Reflection.getOrCreateKotlinClass(BitmapHandler.class), null, null);
        SubscriptionRepository repository = (SubscriptionRepository) scope.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
        Context context = ModuleExtKt.androidContext(scope);
        ApiService apiService = (ApiService) scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null);
        // The arguments go context, ApiService, BitmapHandler, SubscriptionRepository,
        // StickerRepository. The StickerRepository lookup happens inside the argument list, after
        // the other four, so if it is missing the earlier lookups have already run and their
        // results are dropped.
        return new EditorViewModel(context, apiService, bitmapHandler, repository,
                (StickerRepository) scope.get(Reflection.getOrCreateKotlinClass(StickerRepository.class), null, null));
    }
}
