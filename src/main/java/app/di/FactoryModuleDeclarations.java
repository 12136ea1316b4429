package app.di;

import app.database.DatabaseFactory;

/**
 * Declares one entry: DatabaseFactory, with the Factory kind and the fk.a_2.c qualifier.
 */
public final class FactoryModuleDeclarations extends di.l_2 implements ci.l_2 {
    public static final FactoryModuleDeclarations INSTANCE = new FactoryModuleDeclarations();
    public FactoryModuleDeclarations() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        ck.a_2 factoryRegistry = (ck.a_2) receiver;
        di.k_2.f(factoryRegistry, "$this$module");
        yj.c_2 kind = yj.c_2.Factory;
        di.e_2 type = di.y_2.a(DatabaseFactory.class);
        ek.b_2 qualifier = fk.a_2.c;
        DatabaseFactoryDefinition definition = DatabaseFactoryDefinition.INSTANCE;

        yj.a_2 beanDefinition = new yj.a_2<>(qualifier, type, definition, kind);
        // Unlike the Singleton entries in ServiceModuleDeclarations, this entry is never added to
        // the registry's b set.
        factoryRegistry.a(
                e.b_2.q(beanDefinition.b, null, qualifier),
                new ak.a_2<>(beanDefinition),
                false
        );
        return qh.l_2.a;
    }
}
