package app.di;

import ak.SingleInstanceFactory;
import app.network.ApiService;
import ci.Function1;
import app.registry.Module;
import di.Intrinsics;
import di.Lambda;
import di.Reflection;
import qh.Unit;
import core.callbacks.BeanDefinition;
import core.callbacks.Kind;

/**
 * Registers ApiService with Kind.Singleton, built by RestServerProxyFactory.
 */
public final class SingletonModuleDefinition extends Lambda implements Function1 {

  public static final SingletonModuleDefinition INSTANCE = new SingletonModuleDefinition();

  public SingletonModuleDefinition() {
    super(1);
  }

  @Override
  public final Object invoke(Object obj) {
    Module registry = (Module) obj;
    Intrinsics.checkNotNullParameter(registry, "$this$module");

    {
      Kind kind = Kind.Singleton;
      di.e_2 primaryType = Reflection.getOrCreateKotlinClass(ApiService.class);
      ek.b_2 qualifier = fk.a_2.c;
      RestServerProxyFactory definition = RestServerProxyFactory.INSTANCE;
      BeanDefinition beanDefinition = new BeanDefinition(qualifier, primaryType, definition, kind);
      String mapping = e.b_2.q(beanDefinition.b, null, qualifier);
      // One SingleInstanceFactory object is both registered and, when registry.a is set, added to
      // registry.b. Both places therefore refer to the same holder.
      SingleInstanceFactory eagerInstance = new SingleInstanceFactory(beanDefinition);
      registry.a(mapping, eagerInstance, false);
      // Modules created at start also keep the single for eager creation
      if (registry.a) {
        registry.b.add(eagerInstance);
      }
    }

    return Unit.INSTANCE;
  }

}
