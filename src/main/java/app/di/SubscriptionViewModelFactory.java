package app.di;

import androidx.lifecycle.u0_2;

import anime.result.AnimeResultViewModel;
import app.network.ApiService;
import app.remove.repository.AnimeRepository;
import app.remove.repository.BitmapHandler;

import ci.Function2;

import dk.ParametersHolder;

import di.Intrinsics;
import di.Lambda;
import di.Reflection;

import gk.Scope;

import ixvelio.app.remove.repository.SubscriptionRepository;

/**
 * Builds AnimeResultViewModel. Java evaluates the arguments left to right, so lookups run in
 * constructor order: BitmapHandler, SubscriptionRepository, context, ApiService, AnimeRepository.
 */
public final class SubscriptionViewModelFactory extends Lambda implements Function2 {

  public static final SubscriptionViewModelFactory INSTANCE = new SubscriptionViewModelFactory();

  public SubscriptionViewModelFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Scope viewModelOf = (Scope) obj;
    ParametersHolder it = (ParametersHolder) obj2;
    Intrinsics.checkNotNullParameter(viewModelOf, "$this$viewModel");
    Intrinsics.checkNotNullParameter(it, "it");
    return new AnimeResultViewModel((BitmapHandler) viewModelOf.a(null, Reflection.getOrCreateKotlinClass(BitmapHandler.class), null), (SubscriptionRepository) viewModelOf.a(null, Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null), u0_2.c(viewModelOf), (ApiService) viewModelOf.a(null, Reflection.getOrCreateKotlinClass(ApiService.class), null), (AnimeRepository) viewModelOf.a(null, Reflection.getOrCreateKotlinClass(AnimeRepository.class), null));
  }

}
