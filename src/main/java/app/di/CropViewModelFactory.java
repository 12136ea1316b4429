package app.di;

import android.content.Context;

import androidx.lifecycle.u0_2;

import app.network.ApiService;
import app.remove.repository.BitmapHandler;
import app.render.selection.RenderTypeViewModel;

import ci.Function2;

import dk.ParametersHolder;

import di.Intrinsics;
import di.Lambda;
import di.Reflection;

import gk.Scope;

import ixvelio.app.remove.repository.SubscriptionRepository;

/**
 * Builds RenderTypeViewModel, the class FactoryModuleDefinition pairs with this builder.
 */
public final class CropViewModelFactory extends Lambda implements Function2 {

  public static final CropViewModelFactory INSTANCE = new CropViewModelFactory();

  public CropViewModelFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Scope viewModelOf = (Scope) obj;
    ParametersHolder it = (ParametersHolder) obj2;
    Intrinsics.checkNotNullParameter(viewModelOf, "$this$viewModel");
    Intrinsics.checkNotNullParameter(it, "it");
    BitmapHandler bitmapHandler = (BitmapHandler) viewModelOf.a(null, Reflection.getOrCreateKotlinClass(BitmapHandler.class), null);
    SubscriptionRepository subscriptionRepository = (SubscriptionRepository) viewModelOf.a(null, Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null);
    Context context = u0_2.c(viewModelOf);
    ApiService apiService = (ApiService) viewModelOf.a(null, Reflection.getOrCreateKotlinClass(ApiService.class), null);
    // Constructor order is context, apiService, bitmapHandler, subscriptionRepository, not the
    // order of the lookups above.
    return new RenderTypeViewModel(context, apiService, bitmapHandler, subscriptionRepository);
  }

}
