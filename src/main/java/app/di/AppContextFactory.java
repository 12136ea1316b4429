package app.di;

import android.app.Application;

import androidx.lifecycle.u0_2;

import ci.Function2;

import app.registry.Module;

import dk.ParametersHolder;

import di.Intrinsics;
import di.Lambda;

import gk.Scope;

/**
 * Returns a UserAgentInterceptor built from the scope's Application. With no import for it, the
 * class resolves within app.di.
 */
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
    Application context = u0_2.b(factoryOf);
    Module module = AppModulesKt.appModule;
    Intrinsics.checkNotNullParameter(context, "context");
    return new UserAgentInterceptor(context);
  }

}
