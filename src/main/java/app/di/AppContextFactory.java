/*
 * Makes a new UserAgentInterceptor on each invoke from the Android Application that the Koin scope
 * holds.
 */
package app.di;

import android.app.Application;

import org.koin.android.ext.koin.ModuleExtKt;

import kotlin.jvm.functions.Function2;

import org.koin.core.module.Module;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

public final class AppContextFactory extends Lambda implements Function2 {

  public static final AppContextFactory INSTANCE = new AppContextFactory();

  public AppContextFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Scope factoryOf = (Scope) obj;
    ParametersHolder it = (ParametersHolder) obj2;
    Intrinsics.checkNotNullParameter(factoryOf, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // androidApplication looks up the Application registered with Koin. It throws when the
    // registered Android context is not an Application, so no interceptor is built in that case.
    Application context = ModuleExtKt.androidApplication(factoryOf);
    Module module = AppModulesKt.appModule;
    // A null value here fails with a message that names 'context'.
    Intrinsics.checkNotNullParameter(context, "context");
    return new UserAgentInterceptor(context);
  }

}
