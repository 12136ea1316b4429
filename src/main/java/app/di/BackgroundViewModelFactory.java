/*
 * Constructs a new CallHandler on each invoke from three dependencies resolved from the scope and
 * the Android context. FactoryModuleDefinition registers this builder as the factory for
 * CallHandler.
 */
package app.di;

import android.content.Context;

import org.koin.android.ext.koin.ModuleExtKt;

import app.dialogs.CallHandler;
import app.network.ApiService;
import app.remove.repository.BitmapHandler;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import ixvelio.app.remove.repository.SubscriptionRepository;

public final class BackgroundViewModelFactory extends Lambda implements Function2 {

  /**
   * A shared instance with no state, handed to the bean definition.
   */
  public static final BackgroundViewModelFactory INSTANCE = new BackgroundViewModelFactory();

  public BackgroundViewModelFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Scope viewModelOf = (Scope) obj;
    ParametersHolder it = (ParametersHolder) obj2;
    Intrinsics.checkNotNullParameter(viewModelOf, "$this$viewModel");
    // The parameters holder is checked for null but never read, so values passed through get's
    // parameters do not reach CallHandler.
    Intrinsics.checkNotNullParameter(it, "it");
    BitmapHandler bitmapHandler = (BitmapHandler) viewModelOf.get(Reflection.getOrCreateKotlinClass(BitmapHandler.class), null, null);
    SubscriptionRepository subscriptionRepository = (SubscriptionRepository) viewModelOf.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
    Context context = ModuleExtKt.androidContext(viewModelOf);
    ApiService apiService = (ApiService) viewModelOf.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null);
    // Dependencies are resolved in the order BitmapHandler, SubscriptionRepository, context,
    // ApiService, but the constructor takes context and ApiService first. Keep these arguments
    // matched to CallHandler's constructor when either side changes.
    return new CallHandler(context, apiService, bitmapHandler, subscriptionRepository);
  }

}
