/*
 * Fills a Koin Module with eleven factory definitions, for networking types such as Cache,
 * HttpLoggingInterceptor, the auth, timeout and Chucker interceptors and OkHttpClient, plus File
 * and Coil's ImageLoader. invoke receives the Module being built. For each type it creates a
 * BeanDefinition in the root scope, with no qualifier and no secondary types, and saves it under
 * the key made from that type. Each definition is wrapped in a FactoryInstanceFactory, so its
 * lambda runs again on every lookup instead of once. The single INSTANCE is what AppModulesKt
 * hands to Koin's module builder.
 */
package app.di;

import app.network.AuthInterceptor;
import app.network.AuthorizationAuthenticator;
import app.network.TimeoutInterceptor;
import app.network.TokenManager;
import java.io.File;
import coil.ImageLoader;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;

/**
 * Registers eleven definitions. The registered type is the class passed to getOrCreateKotlinClass,
 * not the one the factory's name suggests. For example, TokenManager is built by ClockRepositoryFactory and
 * TimeoutInterceptor by EmptyStateFactory.
 */
public final class AppModuleConfigurator extends di.l_2 implements ci.l_2 {
    /**
     * The one instance AppModulesKt passes to the module builder. The class declares no fields of
     * its own, so every call of invoke on it registers the same eleven entries.
     */
    public static final AppModuleConfigurator INSTANCE = new AppModuleConfigurator();

    public AppModuleConfigurator() {
        super(1);
    }

    /**
     * Koin calls this with the Module being built, and the cast throws ClassCastException for
     * anything else. The method ends by returning the static qh.l_2.a.
     */
    @Override
    public final Object invoke(Object obj) {
        Module factoryRegistry = (Module) obj;
        di.k_2.f(factoryRegistry, "$this$module");
        // All eleven definitions share this Kind. Further down, each one is also wrapped in a
        // FactoryInstanceFactory, which runs the definition's lambda on every lookup instead of
        // caching one result.
        Kind kind = Kind.Factory;

        // Each key is built from the registered class with a null qualifier and the root scope
        // qualifier. Two entries for the same class would therefore get the same key.
        BeanDefinition beanDefinition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(File.class), null, HttpCacheFactory.INSTANCE, kind, CollectionsKt.emptyList());
        // Factories only run when they are looked up, so the order of these registrations does not
        // decide which object is built first. No secondary types were given, so a lookup by a
        // supertype does not reach this entry.
        factoryRegistry.saveMapping(BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, ScopeRegistry.Companion.getRootScopeQualifier()), new FactoryInstanceFactory<>(beanDefinition));

        // File and Cache are separate entries, built by HttpCacheFactory and CacheStorageFactory
        // respectively.
        BeanDefinition beanDefinition2 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Cache.class), null, CacheStorageFactory.INSTANCE, kind, CollectionsKt.emptyList());
        factoryRegistry.saveMapping(BeanDefinitionKt.indexKey(beanDefinition2.getPrimaryType(), null, ScopeRegistry.Companion.getRootScopeQualifier()), new FactoryInstanceFactory<>(beanDefinition2));

        BeanDefinition beanDefinition3 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class), null, DefaultSettingsFactory.INSTANCE, kind, CollectionsKt.emptyList());
        factoryRegistry.saveMapping(BeanDefinitionKt.indexKey(beanDefinition3.getPrimaryType(), null, ScopeRegistry.Companion.getRootScopeQualifier()), new FactoryInstanceFactory<>(beanDefinition3));

        BeanDefinition beanDefinition4 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TokenManager.class), null, ClockRepositoryFactory.INSTANCE, kind, CollectionsKt.emptyList());
        factoryRegistry.saveMapping(BeanDefinitionKt.indexKey(beanDefinition4.getPrimaryType(), null, ScopeRegistry.Companion.getRootScopeQualifier()), new FactoryInstanceFactory<>(beanDefinition4));

        BeanDefinition beanDefinition5 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AuthInterceptor.class), null, AuthenticationFactory.INSTANCE, kind, CollectionsKt.emptyList());
        factoryRegistry.saveMapping(BeanDefinitionKt.indexKey(beanDefinition5.getPrimaryType(), null, ScopeRegistry.Companion.getRootScopeQualifier()), new FactoryInstanceFactory<>(beanDefinition5));

        // The names cross here: AuthorizationAuthenticator is built by AuthInterceptorFactory,
        // while AuthInterceptor above came from AuthenticationFactory.
        BeanDefinition beanDefinition6 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AuthorizationAuthenticator.class), null, AuthInterceptorFactory.INSTANCE, kind, CollectionsKt.emptyList());
        factoryRegistry.saveMapping(BeanDefinitionKt.indexKey(beanDefinition6.getPrimaryType(), null, ScopeRegistry.Companion.getRootScopeQualifier()), new FactoryInstanceFactory<>(beanDefinition6));

        BeanDefinition beanDefinition7 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TimeoutInterceptor.class), null, EmptyStateFactory.INSTANCE, kind, CollectionsKt.emptyList());
        factoryRegistry.saveMapping(BeanDefinitionKt.indexKey(beanDefinition7.getPrimaryType(), null, ScopeRegistry.Companion.getRootScopeQualifier()), new FactoryInstanceFactory<>(beanDefinition7));

        // ChuckerInterceptor is built by ApplicationContextFactory.
        BeanDefinition beanDefinition8 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ChuckerInterceptor.class), null, ApplicationContextFactory.INSTANCE, kind, CollectionsKt.emptyList());
        factoryRegistry.saveMapping(BeanDefinitionKt.indexKey(beanDefinition8.getPrimaryType(), null, ScopeRegistry.Companion.getRootScopeQualifier()), new FactoryInstanceFactory<>(beanDefinition8));

        // This entry is registered under the bare Interceptor interface. Keys use the exact class,
        // so a request for Interceptor gets what AppContextFactory builds and never
        // AuthInterceptor, TimeoutInterceptor or the other interceptor types above.
        BeanDefinition beanDefinition9 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Interceptor.class), null, AppContextFactory.INSTANCE, kind, CollectionsKt.emptyList());
        factoryRegistry.saveMapping(BeanDefinitionKt.indexKey(beanDefinition9.getPrimaryType(), null, ScopeRegistry.Companion.getRootScopeQualifier()), new FactoryInstanceFactory<>(beanDefinition9));

        // OkHttpClient, the type RetrofitDefinition asks the scope for, comes from
        // HttpClientDefinition.
        BeanDefinition beanDefinition10 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, HttpClientDefinition.INSTANCE, kind, CollectionsKt.emptyList());
        factoryRegistry.saveMapping(BeanDefinitionKt.indexKey(beanDefinition10.getPrimaryType(), null, ScopeRegistry.Companion.getRootScopeQualifier()), new FactoryInstanceFactory<>(beanDefinition10));

        // Coil's ImageLoader comes from ImageLoaderDefinition.
        BeanDefinition beanDefinition11 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ImageLoader.class), null, ImageLoaderDefinition.INSTANCE, kind, CollectionsKt.emptyList());
        factoryRegistry.saveMapping(BeanDefinitionKt.indexKey(beanDefinition11.getPrimaryType(), null, ScopeRegistry.Companion.getRootScopeQualifier()), new FactoryInstanceFactory<>(beanDefinition11));

        return qh.l_2.a;
    }
}
