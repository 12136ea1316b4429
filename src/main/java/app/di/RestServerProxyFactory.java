/*
 * Turns the scope's Retrofit into an ApiService implementation, which SingletonModuleDefinition
 * registers as the ApiService singleton. It first checks that ApiService is an interface and that
 * neither it nor any interface it extends declares type parameters. It then lets Retrofit build a
 * dynamic proxy.
 */
package app.di;

import app.network.ApiService;

import kotlin.jvm.functions.Function2;

import org.koin.core.module.Module;

import org.koin.core.parameter.ParametersHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import retrofit2.Retrofit;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Collections;

public final class RestServerProxyFactory extends Lambda implements Function2 {

  /**
   * A shared instance with no state.
   */
  public static final RestServerProxyFactory INSTANCE = new RestServerProxyFactory();

  public RestServerProxyFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Scope eagerSingleOf = (Scope) obj;
    ParametersHolder it = (ParametersHolder) obj2;
    Intrinsics.checkNotNullParameter(eagerSingleOf, "$this$single");
    Intrinsics.checkNotNullParameter(it, "it");
    Retrofit retrofit = (Retrofit) eagerSingleOf.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null);
    Module module = SingletonModule.module;
    Intrinsics.checkNotNullParameter(retrofit, "retrofit");
    // Retrofit's service creation: the service must be a non-generic interface hierarchy
    if (!ApiService.class.isInterface()) {
      // Reached only if ApiService is declared as a class. ApiService is a fixed class literal, so
      // every call gives the same result.
      throw new IllegalArgumentException("API declarations must be interfaces.");
    }
    // Breadth-first walk over ApiService and every interface it extends. Each type is taken from
    // the front and its parents are appended at the back, and the walk stops with an exception at
    // the first generic type.
    ArrayDeque<Class<?>> deque = new ArrayDeque<>(1);
    deque.add(ApiService.class);
    while (!deque.isEmpty()) {
      Class<?> candidate = deque.removeFirst();
      if (candidate.getTypeParameters().length != 0) {
        StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
        builder.append(candidate.getName());
        // For example, a parent interface Base<T> in package p gives the message 'Type parameters
        // are unsupported on p.Base which is an interface of app.network.ApiService'.
        if (candidate != ApiService.class) {
          builder.append(" which is an interface of ");
          builder.append(ApiService.class.getName());
        }
        throw new IllegalArgumentException(builder.toString());
      }
      // No set of visited types is kept, so an interface inherited along two paths is checked
      // twice. The walk still ends because Java forbids cyclic interface inheritance.
      Collections.addAll(deque, candidate.getInterfaces());
    }
    // Retrofit's create does the rest: eager validation, when the Retrofit was built with it, loads
    // every non-default, non-static service method up front, and the proxy implements ApiService
    // alone and uses ApiService's class loader.
    Object service = retrofit.create(ApiService.class);
    // If create returned null, this throws with the given message.
    Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(RestServerInterface::class.java)");
    return (ApiService) service;
  }

}
