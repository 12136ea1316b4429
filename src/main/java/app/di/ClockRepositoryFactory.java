package app.di;

import android.app.Application;

import androidx.lifecycle.u0_2;

import app.network.TokenManager;

import ci.Function2;

import app.registry.Module;

import dk.ParametersHolder;

import di.Intrinsics;
import di.Lambda;
import di.Reflection;

import gk.Scope;

/**
 * Returns a TokenManager built from a wf.c_2 from the scope and the Application.
 * AuthenticationFactory and AuthInterceptorFactory both resolve a TokenManager.
 */
public final class ClockRepositoryFactory extends Lambda implements Function2 {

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
    wf.c_2 clock = (wf.c_2) factoryOf.a(null, Reflection.getOrCreateKotlinClass(wf.c_2.class), null);
    Application application = u0_2.b(factoryOf);
    Module module = AppModulesKt.appModule;
    Intrinsics.checkNotNullParameter(clock, "kronosClock");
    Intrinsics.checkNotNullParameter(application, "context");
    return new TokenManager(clock, application);
  }

}
