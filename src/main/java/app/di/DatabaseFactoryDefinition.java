package app.di;

import app.database.DatabaseFactory;

/**
 * Builds a DatabaseFactory; FactoryModuleDeclarations registers it with the Factory kind, not
 * Singleton.
 */
public final class DatabaseFactoryDefinition extends di.l_2 implements ci.p {
    public static final DatabaseFactoryDefinition INSTANCE = new DatabaseFactoryDefinition();

    public DatabaseFactoryDefinition() {
        super(2);
    }

    @Override
    public final Object k(Object receiver, Object params) {
        gk.f_2 factoryRegistry = (gk.f_2) receiver;
        dk.a_2 parameters = (dk.a_2) params;
        di.k_2.f(factoryRegistry, "$this$factory");
        di.k_2.f(parameters, "it");
        // Passes u0_2.c, not the u0_2.b result most other definitions here use.
        return new DatabaseFactory(androidx.lifecycle.u0_2.c(factoryRegistry));
    }
}
