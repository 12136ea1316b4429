/*
 * Creates a new AuthInterceptor on each invoke from the scope's TokenManager and the Android
 * Application, resolved in that order.
 */
package app.di;

import android.app.Application;

import org.koin.android.ext.koin.ModuleExtKt;

import app.network.AuthInterceptor;
import app.network.TokenManager;

import kotlin.jvm.functions.Function2;

import org.koin.core.module.Module;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

public final class AuthenticationFactory extends Lambda implements Function2 {

  public static final AuthenticationFactory INSTANCE = new AuthenticationFactory();

  public AuthenticationFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Scope factoryOf = (Scope) obj;
    ParametersHolder it = (ParametersHolder) obj2;
    Intrinsics.checkNotNullParameter(factoryOf, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // This is resolved first, so a missing TokenManager throws before the Application is looked
    // up.
    TokenManager tokenManager = (TokenManager) factoryOf.get(Reflection.getOrCreateKotlinClass(TokenManager.class), null, null);
    // androidApplication throws unless Koin was started with an Application as its Android
    // context.
    Application application = ModuleExtKt.androidApplication(factoryOf);
    Module module = AppModulesKt.appModule;
    // Both checks run before construction. If a value is null, the message reports the
    // constructor's parameter name, 'tokenRepository' or 'context'.
    Intrinsics.checkNotNullParameter(tokenManager, "tokenRepository");
    Intrinsics.checkNotNullParameter(application, "context");
    return new AuthInterceptor(tokenManager, application);
  }

}
