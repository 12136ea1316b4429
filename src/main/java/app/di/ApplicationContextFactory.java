package app.di;

import android.app.Application;

import androidx.lifecycle.u0_2;

import a7.ApplicationHolder;

import ci.Function2;

import app.registry.Module;

import dk.ParametersHolder;

import di.Intrinsics;
import di.Lambda;

import gk.Scope;

/**
 * Wraps the scope's Application in a new ApplicationHolder on each invoke. The Application type is
 * passed, not a general Context.
 */
public final class ApplicationContextFactory extends Lambda implements Function2 {

  public static final ApplicationContextFactory INSTANCE = new ApplicationContextFactory();

  public ApplicationContextFactory() {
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
    return new ApplicationHolder(context);
  }

}
