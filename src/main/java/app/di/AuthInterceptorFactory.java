/*
 * Produces a new AuthorizationAuthenticator on each invoke, wrapping the TokenManager that the
 * Koin scope resolves.
 */
package app.di;

import app.network.AuthorizationAuthenticator;
import app.network.TokenManager;

import kotlin.jvm.functions.Function2;

import org.koin.core.module.Module;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

public final class AuthInterceptorFactory extends Lambda implements Function2 {

  public static final AuthInterceptorFactory INSTANCE = new AuthInterceptorFactory();

  public AuthInterceptorFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Scope factoryOf = (Scope) obj;
    ParametersHolder it = (ParametersHolder) obj2;
    Intrinsics.checkNotNullParameter(factoryOf, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // A failed lookup throws from Koin before any authenticator exists. The two null arguments
    // mean no name qualifier and no extra parameters for the TokenManager's own builder.
    TokenManager tokenManager = (TokenManager) factoryOf.get(Reflection.getOrCreateKotlinClass(TokenManager.class), null, null);
    Module module = AppModulesKt.appModule;
    // The message names 'tokenRepository', the authenticator's parameter name, not the local
    // variable.
    Intrinsics.checkNotNullParameter(tokenManager, "tokenRepository");
    return new AuthorizationAuthenticator(tokenManager);
  }

}
