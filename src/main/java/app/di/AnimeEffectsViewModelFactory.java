/*
 * Builds an AnimeEffectViewModel each time Koin invokes it. The view model gets BitmapHandler,
 * SubscriptionRepository, ApiService and AnimeRepository from the scope, plus the Android context.
 * FactoryModuleDefinition registers this builder as the AnimeEffectViewModel factory.
 */
package app.di;

import org.koin.android.ext.koin.ModuleExtKt;

import app.network.ApiService;
import app.remove.repository.AnimeRepository;
import app.remove.repository.BitmapHandler;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import ixvelio.app.remove.repository.SubscriptionRepository;
import ixvelio.app.remove.screen.anime.effects.AnimeEffectViewModel;

public final class AnimeEffectsViewModelFactory extends Lambda implements Function2 {

  /**
   * This class keeps no state, so one shared object is what FactoryModuleDefinition hands to the
   * bean definition.
   */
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
    // Java evaluates the arguments left to right, so the dependencies are resolved in constructor
    // order. If one lookup throws, the later ones are not attempted and no view model is built.
    return new AnimeEffectViewModel((BitmapHandler) viewModelOf.get(Reflection.getOrCreateKotlinClass(BitmapHandler.class), null, null), (SubscriptionRepository) viewModelOf.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null), ModuleExtKt.androidContext(viewModelOf), (ApiService) viewModelOf.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null), (AnimeRepository) viewModelOf.get(Reflection.getOrCreateKotlinClass(AnimeRepository.class), null, null));
  }

}
