package app.di;

import android.content.Context;

import org.koin.android.ext.koin.ModuleExtKt;

import app.network.ApiService;
import app.remove.repository.BitmapHandler;
import app.remove.repository.ImageRepository2;
import app.removebg.editor.RemoveBackgroundEditorViewModel;

import kotlin.jvm.functions.Function2;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import ixvelio.app.remove.repository.SubscriptionRepository;

/**
 * Builds RemoveBackgroundEditorViewModel from five scope lookups. ImageRepository2 is the one
 * dependency beyond those CallHandler uses.
 */
public final class SettingsViewModelFactory extends Lambda implements Function2 {

  public static final SettingsViewModelFactory INSTANCE = new SettingsViewModelFactory();

  public SettingsViewModelFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Scope viewModelOf = (Scope) obj;
    ParametersHolder it = (ParametersHolder) obj2;
    Intrinsics.checkNotNullParameter(viewModelOf, "$this$viewModel");
    Intrinsics.checkNotNullParameter(it, "it");
    BitmapHandler bitmapHandler = (BitmapHandler) viewModelOf.get(Reflection.getOrCreateKotlinClass(BitmapHandler.class), null, null);
    SubscriptionRepository subscriptionRepository = (SubscriptionRepository) viewModelOf.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null);
    Context context = ModuleExtKt.androidContext(viewModelOf);
    ApiService apiService = (ApiService) viewModelOf.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null);
    ImageRepository2 imageRepository = (ImageRepository2) viewModelOf.get(Reflection.getOrCreateKotlinClass(ImageRepository2.class), null, null);
    // Constructor order is bitmapHandler, subscriptionRepository, context, apiService,
    // imageRepository. This differs from CallHandler, where context comes first.
    return new RemoveBackgroundEditorViewModel(bitmapHandler, subscriptionRepository, context, apiService, imageRepository);
  }

}
