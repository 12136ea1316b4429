package app.di;

import android.app.Application;

import androidx.lifecycle.u0_2;

import app.network.AuthInterceptor;
import app.network.TokenManager;

import ci.Function2;

import app.registry.Module;

import dk.ParametersHolder;

import di.Intrinsics;
import di.Lambda;
import di.Reflection;

import gk.Scope;

/**
 * Returns AuthInterceptor over the scope's TokenManager and the Application.
 * AuthInterceptorFactory is the builder that returns AuthorizationAuthenticator.
 */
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
    TokenManager tokenManager = (TokenManager) factoryOf.a(null, Reflection.getOrCreateKotlinClass(TokenManager.class), null);
    Application application = u0_2.b(factoryOf);
    Module module = AppModulesKt.appModule;
    Intrinsics.checkNotNullParameter(tokenManager, "tokenRepository");
    Intrinsics.checkNotNullParameter(application, "context");
    return new AuthInterceptor(tokenManager, application);
  }

}
