package app.di;

import java.util.HashSet;
import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import com.lyft.kronos.KronosClock;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Registers five definitions, all under the root scope qualifier. The three Gson, converter and
 * call-adapter ones use the Factory kind. The Retrofit and Kronos clock ones use the Singleton
 * kind.
 */
public final class AppModuleConfig extends di.l_2 implements ci.l_2 {
    public static final AppModuleConfig instance = new AppModuleConfig();

    public AppModuleConfig() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        Module module = (Module) receiver;
        di.k_2.f(module, "$this$module");

        Kind factoryKind = Kind.Factory;
        KClass gsonType = Reflection.getOrCreateKotlinClass(Gson.class);
        Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        GsonDefinition definition = GsonDefinition.INSTANCE;
        BeanDefinition beanDefinition = new BeanDefinition<>(qualifier, gsonType, null, definition, factoryKind, CollectionsKt.emptyList());
        // The key is built from the definition's type and the shared qualifier. Every registration
        // here is saved under its key alone.
        module.saveMapping(BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, qualifier), new FactoryInstanceFactory<>(beanDefinition));

        KClass converterType = Reflection.getOrCreateKotlinClass(GsonConverterFactory.class);
        GsonConverterFactoryDefinition converterDef = GsonConverterFactoryDefinition.INSTANCE;
        BeanDefinition beanDefinition2 = new BeanDefinition<>(qualifier, converterType, null, converterDef, factoryKind, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(beanDefinition2.getPrimaryType(), null, qualifier), new FactoryInstanceFactory<>(beanDefinition2));

        KClass callAdapterType = Reflection.getOrCreateKotlinClass(CoroutineCallAdapterFactory.class);
        CoroutineCallAdapterFactoryDefinition callAdapterDef = CoroutineCallAdapterFactoryDefinition.INSTANCE;
        BeanDefinition beanDefinition3 = new BeanDefinition<>(qualifier, callAdapterType, null, callAdapterDef, factoryKind, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(beanDefinition3.getPrimaryType(), null, qualifier), new FactoryInstanceFactory<>(beanDefinition3));

        // Singleton registrations keep their SingleInstanceFactory in a local because the same object
        // may also have to go into the module's eager instances.
        Kind singletonKind = Kind.Singleton;
        KClass retrofitType = Reflection.getOrCreateKotlinClass(Retrofit.class);
        RetrofitDefinition retrofitDef = RetrofitDefinition.INSTANCE;
        BeanDefinition beanDefinition4 = new BeanDefinition<>(qualifier, retrofitType, null, retrofitDef, singletonKind, CollectionsKt.emptyList());
        String name = BeanDefinitionKt.indexKey(beanDefinition4.getPrimaryType(), null, qualifier);
        SingleInstanceFactory factory = new SingleInstanceFactory<>(beanDefinition4);
        module.saveMapping(name, factory);
        HashSet keys = module.getEagerInstances();
        // Read once and reused for both singletons below. Factory wrappers are never added to
        // the eager instances.
        boolean isStrict = module.get_createdAtStart();
        // Singletons are also queued for eager creation when the module requests it.
        if (isStrict) {
            keys.add(factory);
        }

        KClass clockType = Reflection.getOrCreateKotlinClass(KronosClock.class);
        KronosClockDefinition kronosDef = KronosClockDefinition.INSTANCE;
        BeanDefinition beanDefinition5 = new BeanDefinition<>(qualifier, clockType, null, kronosDef, singletonKind, CollectionsKt.emptyList());
        String name2 = BeanDefinitionKt.indexKey(beanDefinition5.getPrimaryType(), null, qualifier);
        SingleInstanceFactory factory2 = new SingleInstanceFactory<>(beanDefinition5);
        module.saveMapping(name2, factory2);
        if (isStrict) {
            keys.add(factory2);
        }
        return qh.l_2.a;
    }
}
