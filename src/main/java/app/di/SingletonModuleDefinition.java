package app.di;

import org.koin.core.instance.SingleInstanceFactory;
import app.network.ApiService;
import kotlin.jvm.functions.Function1;
import org.koin.core.module.Module;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;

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
      kotlin.reflect.KClass primaryType = Reflection.getOrCreateKotlinClass(ApiService.class);
      org.koin.core.qualifier.Qualifier qualifier = org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier();
      RestServerProxyFactory definition = RestServerProxyFactory.INSTANCE;
      BeanDefinition beanDefinition = new BeanDefinition(qualifier, primaryType, null, definition, kind, kotlin.collections.CollectionsKt.emptyList());
      String mapping = org.koin.core.definition.BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, qualifier);
      // One SingleInstanceFactory object is both registered and, when the module is created at
      // start, added to its eager instances. Both places therefore refer to the same holder.
      SingleInstanceFactory eagerInstance = new SingleInstanceFactory(beanDefinition);
      registry.saveMapping(mapping, eagerInstance);
      // Modules created at start also keep the single for eager creation
      if (registry.get_createdAtStart()) {
        registry.getEagerInstances().add(eagerInstance);
      }
    }

    return Unit.INSTANCE;
  }

}
