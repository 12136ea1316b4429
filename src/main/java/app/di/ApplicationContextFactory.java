/*
 * Supplies a Chucker HTTP inspection interceptor tied to the Android Application held in the Koin
 * scope.
 */
package app.di;

import android.app.Application;

import org.koin.android.ext.koin.ModuleExtKt;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import kotlin.jvm.functions.Function2;

import org.koin.core.module.Module;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

/**
 * Wraps the scope's Application in a new ChuckerInterceptor on each invoke. The Application type is
 * passed, not a general Context.
 */
public final class ApplicationContextFactory extends Lambda implements Function2 {

  /**
   * The class keeps no state, so one shared object serves every call.
   */
  public static final ApplicationContextFactory INSTANCE = new ApplicationContextFactory();

  public ApplicationContextFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Scope factoryOf = (Scope) obj;
    ParametersHolder it = (ParametersHolder) obj2;
    // Koin passes the scope as the first argument. The label "$this$factory" only shows up in the
    // exception message when that argument is null.
    Intrinsics.checkNotNullParameter(factoryOf, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // Throws when Koin holds no Application, so the interceptor is not built with a missing
    // context.
    Application context = ModuleExtKt.androidApplication(factoryOf);
    Module module = AppModulesKt.appModule;
    Intrinsics.checkNotNullParameter(context, "context");
    return new ChuckerInterceptor(context);
  }

}
