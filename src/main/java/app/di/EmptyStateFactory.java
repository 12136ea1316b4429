/*
 * Makes a new TimeoutInterceptor on every invoke; it needs nothing from the scope or the
 * parameters.
 */
package app.di;

import app.network.TimeoutInterceptor;

import kotlin.jvm.functions.Function2;

import org.koin.core.module.Module;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.scope.Scope;

public final class EmptyStateFactory extends Lambda implements Function2 {

  public static final EmptyStateFactory INSTANCE = new EmptyStateFactory();

  public EmptyStateFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Scope factoryOf = (Scope) obj;
    ParametersHolder it = (ParametersHolder) obj2;
    Intrinsics.checkNotNullParameter(factoryOf, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // Reading this static field makes the JVM initialize AppModulesKt, if that has not happened
    // yet, before the interceptor is built.
    Module module = AppModulesKt.appModule;
    return new TimeoutInterceptor();
  }

}
