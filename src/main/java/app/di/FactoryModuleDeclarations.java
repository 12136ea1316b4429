/*
 * Fills a Koin module with one mapping for DatabaseFactory, whose instances come from
 * DatabaseFactoryDefinition. FactoryModule passes INSTANCE to the module builder, which calls
 * invoke with the new module as the receiver.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import org.koin.core.module.Module;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.definition.Kind;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.definition.BeanDefinition;
import kotlin.collections.CollectionsKt;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.instance.FactoryInstanceFactory;
import kotlin.Unit;

import app.database.DatabaseFactory;

/**
 * Declares one entry: DatabaseFactory, with the Factory kind and the root scope qualifier.
 */
public final class FactoryModuleDeclarations extends di.l_2 implements ci.l_2 {
    /**
     * Shared instance handed to the module builder in FactoryModule.
     */
    public static final FactoryModuleDeclarations INSTANCE = new FactoryModuleDeclarations();
    public FactoryModuleDeclarations() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        Module factoryRegistry = (Module) receiver;
        di.k_2.f(factoryRegistry, "$this$module");
        // With the Factory kind the entry is wrapped in a FactoryInstanceFactory, which runs the
        // definition on every get and keeps no cached instance.
        Kind kind = Kind.Factory;
        KClass type = Reflection.getOrCreateKotlinClass(DatabaseFactory.class);
        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        DatabaseFactoryDefinition definition = DatabaseFactoryDefinition.INSTANCE;

        // The bean has no extra qualifier (null) and no secondary types, so only a lookup of
        // exactly DatabaseFactory in the root scope matches its index key.
        BeanDefinition beanDefinition = new BeanDefinition<>(qualifier, type, null, definition, kind, CollectionsKt.emptyList());
        // Unlike the Singleton entries in ServiceModuleDeclarations, this entry is never added to
        // the module's eager instances.
        factoryRegistry.saveMapping(
                BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, qualifier),
                new FactoryInstanceFactory<>(beanDefinition)
        );
        return qh.l_2.a;
    }
}
