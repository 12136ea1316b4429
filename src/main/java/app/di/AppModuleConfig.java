package app.di;

import java.util.HashSet;

/**
 * Registers five definitions, all under the same qualifier fk.a_2.c. The three Gson, converter and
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
        ck.a_2 module = (ck.a_2) receiver;
        di.k_2.f(module, "$this$module");

        yj.c_2 factoryKind = yj.c_2.Factory;
        di.e_2 gsonType = di.y_2.a(xe.i_2.class);
        ek.b_2 qualifier = fk.a_2.c;
        GsonDefinition definition = GsonDefinition.INSTANCE;
        yj.a_2 beanDefinition = new yj.a_2<>(qualifier, gsonType, definition, factoryKind);
        // The key is built from the definition's type field and the shared qualifier. Every
        // registration here passes false as the last argument.
        module.a(e.b_2.q(beanDefinition.b, null, qualifier), new ak.a_2<>(beanDefinition), false);

        di.e_2 converterType = di.y_2.a(kk.a_2.class);
        GsonConverterFactoryDefinition converterDef = GsonConverterFactoryDefinition.INSTANCE;
        yj.a_2 beanDefinition2 = new yj.a_2<>(qualifier, converterType, converterDef, factoryKind);
        module.a(e.b_2.q(beanDefinition2.b, null, qualifier), new ak.a_2<>(beanDefinition2), false);

        di.e_2 callAdapterType = di.y_2.a(vf.c_2.class);
        CoroutineCallAdapterFactoryDefinition callAdapterDef = CoroutineCallAdapterFactoryDefinition.INSTANCE;
        yj.a_2 beanDefinition3 = new yj.a_2<>(qualifier, callAdapterType, callAdapterDef, factoryKind);
        module.a(e.b_2.q(beanDefinition3.b, null, qualifier), new ak.a_2<>(beanDefinition3), false);

        // Singleton registrations keep their ak.d_2 wrapper in a local because the same object may
        // also have to go into module.b.
        yj.c_2 singletonKind = yj.c_2.Singleton;
        di.e_2 retrofitType = di.y_2.a(jk.e0_2.class);
        RetrofitDefinition retrofitDef = RetrofitDefinition.INSTANCE;
        yj.a_2 beanDefinition4 = new yj.a_2<>(qualifier, retrofitType, retrofitDef, singletonKind);
        String name = e.b_2.q(beanDefinition4.b, null, qualifier);
        ak.d_2 factory = new ak.d_2<>(beanDefinition4);
        module.a(name, factory, false);
        HashSet keys = module.b;
        // Read once and reused for both singletons below. Factory wrappers are never added to
        // module.b.
        boolean isStrict = module.a;
        // Singletons are also queued for eager creation when the module requests it.
        if (isStrict) {
            keys.add(factory);
        }

        di.e_2 clockType = di.y_2.a(wf.c_2.class);
        KronosClockDefinition kronosDef = KronosClockDefinition.INSTANCE;
        yj.a_2 beanDefinition5 = new yj.a_2<>(qualifier, clockType, kronosDef, singletonKind);
        String name2 = e.b_2.q(beanDefinition5.b, null, qualifier);
        ak.d_2 factory2 = new ak.d_2<>(beanDefinition5);
        module.a(name2, factory2, false);
        if (isStrict) {
            keys.add(factory2);
        }
        return qh.l_2.a;
    }
}
