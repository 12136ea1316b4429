/*
 * Has no state of its own and builds a separate TokenManager on every call. Whether callers share
 * one therefore depends on how this builder is registered.
 */
package app.di;

import android.app.Application;

import org.koin.android.ext.koin.ModuleExtKt;

import app.network.TokenManager;

import com.lyft.kronos.KronosClock;

import kotlin.jvm.functions.Function2;

import org.koin.core.module.Module;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

/**
 * Returns a TokenManager built from a KronosClock from the scope and the Application.
 * AuthenticationFactory and AuthInterceptorFactory both resolve a TokenManager.
 */
public final class ClockRepositoryFactory extends Lambda implements Function2 {

  /**
   * A single shared instance; the class holds no fields.
   */
  public static final ClockRepositoryFactory INSTANCE = new ClockRepositoryFactory();

  public ClockRepositoryFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Scope factoryOf = (Scope) obj;
    ParametersHolder it = (ParametersHolder) obj2;
    Intrinsics.checkNotNullParameter(factoryOf, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // The Kronos network-time clock is resolved before the Application. A missing KronosClock
    // definition therefore throws first, and the Application is not looked up.
    KronosClock clock = (KronosClock) factoryOf.get(Reflection.getOrCreateKotlinClass(KronosClock.class), null, null);
    Application application = ModuleExtKt.androidApplication(factoryOf);
    Module module = AppModulesKt.appModule;
    // If either value is null, the message names 'kronosClock' or 'context', the TokenManager
    // constructor's parameter names.
    Intrinsics.checkNotNullParameter(clock, "kronosClock");
    Intrinsics.checkNotNullParameter(application, "context");
    return new TokenManager(clock, application);
  }

}
