package app.di;

import kotlin.jvm.functions.Function2;

import org.koin.core.module.Module;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.logging.HttpLoggingInterceptor;

import org.koin.core.scope.Scope;

/**
 * Each invoke builds a fresh HttpLoggingInterceptor and reads nothing from the scope or parameters.
 */
public final class DefaultSettingsFactory extends Lambda implements Function2 {

  public static final DefaultSettingsFactory INSTANCE = new DefaultSettingsFactory();

  public DefaultSettingsFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Scope factoryOf = (Scope) obj;
    ParametersHolder it = (ParametersHolder) obj2;
    Intrinsics.checkNotNullParameter(factoryOf, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    Module module = AppModulesKt.appModule;
    HttpLoggingInterceptor defaultSettings = new HttpLoggingInterceptor();
    // Set after construction, so the level is NONE whatever the constructor argument did.
    defaultSettings.setLevel(HttpLoggingInterceptor.Level.NONE);
    return defaultSettings;
  }

}
