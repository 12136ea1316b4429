package app.di;

import androidx.lifecycle.u0_2;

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
import ixvelio.app.remove.screen.anime.effects.AnimeEffectViewModel;

/**
 * Builds AnimeEffectViewModel. Arguments are resolved left to right in constructor order:
 * BitmapHandler, SubscriptionRepository, context, ApiService, AnimeRepository, matching
 * AnimeResultViewModel.
 */
public final class AnimeEffectsViewModelFactory extends Lambda implements Function2 {

  public static final AnimeEffectsViewModelFactory INSTANCE = new AnimeEffectsViewModelFactory();

  public AnimeEffectsViewModelFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Scope viewModelOf = (Scope) obj;
    ParametersHolder it = (ParametersHolder) obj2;
    Intrinsics.checkNotNullParameter(viewModelOf, "$this$viewModel");
    Intrinsics.checkNotNullParameter(it, "it");
    return new AnimeEffectViewModel((BitmapHandler) viewModelOf.a(null, Reflection.getOrCreateKotlinClass(BitmapHandler.class), null), (SubscriptionRepository) viewModelOf.a(null, Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null), u0_2.c(viewModelOf), (ApiService) viewModelOf.a(null, Reflection.getOrCreateKotlinClass(ApiService.class), null), (AnimeRepository) viewModelOf.a(null, Reflection.getOrCreateKotlinClass(AnimeRepository.class), null));
  }

}
