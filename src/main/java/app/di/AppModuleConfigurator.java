package app.di;

import app.network.AuthInterceptor;
import app.network.AuthorizationAuthenticator;
import app.network.TimeoutInterceptor;
import app.network.TokenManager;
import java.io.File;

/**
 * Registers eleven definitions. The registered type is the class passed to di.y_2.a, not the one
 * the factory's name suggests. For example, TokenManager is built by ClockRepositoryFactory and
 * TimeoutInterceptor by EmptyStateFactory.
 */
public final class AppModuleConfigurator extends di.l_2 implements ci.l_2 {
    public static final AppModuleConfigurator INSTANCE = new AppModuleConfigurator();

    public AppModuleConfigurator() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ck.a_2 factoryRegistry = (ck.a_2) obj;
        di.k_2.f(factoryRegistry, "$this$module");
        // All eleven entries share this one kind. To give one entry a different kind, pass it to
        // that entry only.
        yj.c_2 kind = yj.c_2.Factory;

        // Each key is built from the registered class with a null qualifier and fk.a_2.c. Two
        // entries for the same class would therefore get the same key. The trailing false is
        // passed for every entry.
        yj.a_2 beanDefinition = new yj.a_2<>(fk.a_2.c, di.y_2.a(File.class), HttpCacheFactory.INSTANCE, kind);
        factoryRegistry.a(e.b_2.q(beanDefinition.b, null, fk.a_2.c), new ak.a_2<>(beanDefinition), false);

        yj.a_2 beanDefinition2 = new yj.a_2<>(fk.a_2.c, di.y_2.a(ri.c_2.class), CacheStorageFactory.INSTANCE, kind);
        factoryRegistry.a(e.b_2.q(beanDefinition2.b, null, fk.a_2.c), new ak.a_2<>(beanDefinition2), false);

        yj.a_2 beanDefinition3 = new yj.a_2<>(fk.a_2.c, di.y_2.a(ej.b_2.class), DefaultSettingsFactory.INSTANCE, kind);
        factoryRegistry.a(e.b_2.q(beanDefinition3.b, null, fk.a_2.c), new ak.a_2<>(beanDefinition3), false);

        yj.a_2 beanDefinition4 = new yj.a_2<>(fk.a_2.c, di.y_2.a(TokenManager.class), ClockRepositoryFactory.INSTANCE, kind);
        factoryRegistry.a(e.b_2.q(beanDefinition4.b, null, fk.a_2.c), new ak.a_2<>(beanDefinition4), false);

        yj.a_2 beanDefinition5 = new yj.a_2<>(fk.a_2.c, di.y_2.a(AuthInterceptor.class), AuthenticationFactory.INSTANCE, kind);
        factoryRegistry.a(e.b_2.q(beanDefinition5.b, null, fk.a_2.c), new ak.a_2<>(beanDefinition5), false);

        yj.a_2 beanDefinition6 = new yj.a_2<>(fk.a_2.c, di.y_2.a(AuthorizationAuthenticator.class), AuthInterceptorFactory.INSTANCE, kind);
        factoryRegistry.a(e.b_2.q(beanDefinition6.b, null, fk.a_2.c), new ak.a_2<>(beanDefinition6), false);

        yj.a_2 beanDefinition7 = new yj.a_2<>(fk.a_2.c, di.y_2.a(TimeoutInterceptor.class), EmptyStateFactory.INSTANCE, kind);
        factoryRegistry.a(e.b_2.q(beanDefinition7.b, null, fk.a_2.c), new ak.a_2<>(beanDefinition7), false);

        yj.a_2 beanDefinition8 = new yj.a_2<>(fk.a_2.c, di.y_2.a(a7.a_2.class), ApplicationContextFactory.INSTANCE, kind);
        factoryRegistry.a(e.b_2.q(beanDefinition8.b, null, fk.a_2.c), new ak.a_2<>(beanDefinition8), false);

        yj.a_2 beanDefinition9 = new yj.a_2<>(fk.a_2.c, di.y_2.a(ri.v_2.class), AppContextFactory.INSTANCE, kind);
        factoryRegistry.a(e.b_2.q(beanDefinition9.b, null, fk.a_2.c), new ak.a_2<>(beanDefinition9), false);

        yj.a_2 beanDefinition10 = new yj.a_2<>(fk.a_2.c, di.y_2.a(ri.y_2.class), HttpClientDefinition.INSTANCE, kind);
        factoryRegistry.a(e.b_2.q(beanDefinition10.b, null, fk.a_2.c), new ak.a_2<>(beanDefinition10), false);

        yj.a_2 beanDefinition11 = new yj.a_2<>(fk.a_2.c, di.y_2.a(m4.f_2.class), ImageLoaderDefinition.INSTANCE, kind);
        factoryRegistry.a(e.b_2.q(beanDefinition11.b, null, fk.a_2.c), new ak.a_2<>(beanDefinition11), false);

        // The returned value is the same constant for every call; all the work is in the
        // registrations above.
        return qh.l_2.a;
    }
}
