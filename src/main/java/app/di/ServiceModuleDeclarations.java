/*
 * Fills a Koin module with nine shared services, one per type, each backed by its own definition
 * object. Every entry follows the same steps: build a BeanDefinition with the Singleton kind and
 * the root scope qualifier, derive its index key from the primary type, wrap it in a
 * SingleInstanceFactory, save the mapping, and add the factory to the module's eager set only when
 * the module is created at start. ServiceModule passes INSTANCE to the module builder, which calls
 * invoke once with the new module as the receiver.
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
import org.koin.core.instance.SingleInstanceFactory;
import kotlin.Unit;

import app.remove.repository.BitmapHandler;
import app.remove.repository.ImageRepository;
import app.remove.repository.ImageRepository2;
import app.remove.repository.RemoteConfigRepository;
import app.remove.repository.RemoveObjectRepository;
import app.remove.repository.AnimeRepository;
import app.storage.FileSaver;
import app.storage.ProfileStore;
import ixvelio.app.remove.repository.SubscriptionRepository;

import java.util.HashSet;

/**
 * Registers nine Singleton entries, all under the root scope qualifier, each keyed by its type.
 */
public final class ServiceModuleDeclarations extends di.l_2 implements ci.l_2 {
    /**
     * Shared instance handed to the module builder in ServiceModule.
     */
    public static final ServiceModuleDeclarations INSTANCE = new ServiceModuleDeclarations();
    public ServiceModuleDeclarations() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        Module factoryRegistry = (Module) receiver;
        Intrinsics.checkNotNullParameter(factoryRegistry, "$this$module");
        // One kind for all nine entries: a SingleInstanceFactory makes its object on first get and
        // returns that same object afterwards.
        Kind kind = Kind.Singleton;
        KClass type = Reflection.getOrCreateKotlinClass(BitmapHandler.class);
        // The same root scope qualifier is reused for every entry, so all nine are visible from
        // the root scope and child scopes.
        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // Types and definitions are paired by these lines, not by name.
        BitmapHandlerDefinition definition = BitmapHandlerDefinition.instance;

        // No extra qualifier (null) and no secondary types, so the entry is found only by its
        // exact primary type.
        BeanDefinition beanDefinition = new BeanDefinition<>(qualifier, type, null, definition, kind, CollectionsKt.emptyList());
        // The key is built from the type and qualifier only, so registering the same type twice
        // under the same qualifier would produce the same key.
        String key = BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, qualifier);
        SingleInstanceFactory serviceKey = new SingleInstanceFactory<>(beanDefinition);
        factoryRegistry.saveMapping(key, serviceKey);
        // The module's own eager set, filled in place; Koin creates its members when the module
        // loads.
        HashSet keys = factoryRegistry.getEagerInstances();
        // Read once and reused for all nine entries; through ServiceModule, which passes false, it
        // is false and the eager set stays empty.
        boolean strict = factoryRegistry.get_createdAtStart();
        // A module created at start also keeps each single for eager creation; otherwise only the
        // keyed registration happens.
        if (strict) {
            keys.add(serviceKey);
        }

        // RemoteConfigRepository is backed by ConfigDefinition.instance, not by
        // ConfigRepositoryDefinition.
        BeanDefinition beanDefinition2 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(RemoteConfigRepository.class), null, ConfigDefinition.instance, kind, CollectionsKt.emptyList());
        String key2 = BeanDefinitionKt.indexKey(beanDefinition2.getPrimaryType(), null, qualifier);
        SingleInstanceFactory serviceKey2 = new SingleInstanceFactory<>(beanDefinition2);
        factoryRegistry.saveMapping(key2, serviceKey2);
        if (strict) {
            keys.add(serviceKey2);
        }
        // The SubscriptionRepository single that every view model definition in this package
        // resolves.
        BeanDefinition beanDefinition3 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, SubscriptionRepositoryDefinition.instance, kind, CollectionsKt.emptyList());
        String key3 = BeanDefinitionKt.indexKey(beanDefinition3.getPrimaryType(), null, qualifier);
        SingleInstanceFactory serviceKey3 = new SingleInstanceFactory<>(beanDefinition3);
        factoryRegistry.saveMapping(key3, serviceKey3);
        if (strict) {
            keys.add(serviceKey3);
        }
        // ImageRepository is backed by ProcessLifecycleDefinition.instance.
        BeanDefinition beanDefinition4 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(ImageRepository.class), null, ProcessLifecycleDefinition.instance, kind, CollectionsKt.emptyList());
        String key4 = BeanDefinitionKt.indexKey(beanDefinition4.getPrimaryType(), null, qualifier);
        SingleInstanceFactory serviceKey4 = new SingleInstanceFactory<>(beanDefinition4);
        factoryRegistry.saveMapping(key4, serviceKey4);
        if (strict) {
            keys.add(serviceKey4);
        }
        // ProfileStore, built by ProfileStoreDefinition.
        BeanDefinition beanDefinition5 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(ProfileStore.class), null, ProfileStoreDefinition.INSTANCE, kind, CollectionsKt.emptyList());
        String key5 = BeanDefinitionKt.indexKey(beanDefinition5.getPrimaryType(), null, qualifier);
        SingleInstanceFactory serviceKey5 = new SingleInstanceFactory<>(beanDefinition5);
        factoryRegistry.saveMapping(key5, serviceKey5);
        if (strict) {
            keys.add(serviceKey5);
        }
        // FileSaver is backed by PurchaseStoreDefinition; AnimeRepository below depends on it, but
        // since both are lazy the registration order does not matter.
        BeanDefinition beanDefinition6 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(FileSaver.class), null, PurchaseStoreDefinition.INSTANCE, kind, CollectionsKt.emptyList());
        String key6 = BeanDefinitionKt.indexKey(beanDefinition6.getPrimaryType(), null, qualifier);
        SingleInstanceFactory serviceKey6 = new SingleInstanceFactory<>(beanDefinition6);
        factoryRegistry.saveMapping(key6, serviceKey6);
        if (strict) {
            keys.add(serviceKey6);
        }

        // AnimeRepository is backed by PurchaseFlowDefinition.
        BeanDefinition beanDefinition7 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(AnimeRepository.class), null, PurchaseFlowDefinition.INSTANCE, kind, CollectionsKt.emptyList());
        String key7 = BeanDefinitionKt.indexKey(beanDefinition7.getPrimaryType(), null, qualifier);
        SingleInstanceFactory serviceKey7 = new SingleInstanceFactory<>(beanDefinition7);
        factoryRegistry.saveMapping(key7, serviceKey7);
        if (strict) {
            keys.add(serviceKey7);
        }
        // ImageRepository2 is backed by ConfigRepositoryDefinition.
        BeanDefinition beanDefinition8 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(ImageRepository2.class), null, ConfigRepositoryDefinition.INSTANCE, kind, CollectionsKt.emptyList());
        String key8 = BeanDefinitionKt.indexKey(beanDefinition8.getPrimaryType(), null, qualifier);
        SingleInstanceFactory serviceKey8 = new SingleInstanceFactory<>(beanDefinition8);
        factoryRegistry.saveMapping(key8, serviceKey8);
        if (strict) {
            keys.add(serviceKey8);
        }
        // RemoveObjectRepository is backed by UserRepositoryDefinition.
        BeanDefinition beanDefinition9 = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(RemoveObjectRepository.class), null, UserRepositoryDefinition.INSTANCE, kind, CollectionsKt.emptyList());
        String key9 = BeanDefinitionKt.indexKey(beanDefinition9.getPrimaryType(), null, qualifier);
        SingleInstanceFactory serviceKey9 = new SingleInstanceFactory<>(beanDefinition9);
        factoryRegistry.saveMapping(key9, serviceKey9);
        if (strict) {
            keys.add(serviceKey9);
        }
        return qh.l_2.a;
    }
}
