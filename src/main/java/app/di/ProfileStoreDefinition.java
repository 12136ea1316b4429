package app.di;

import app.storage.ProfileStore;

/**
 * Builds the ProfileStore that ServiceModuleDeclarations registers with the Singleton kind.
 */
public final class ProfileStoreDefinition extends di.l_2 implements ci.p {
    public static final ProfileStoreDefinition INSTANCE = new ProfileStoreDefinition();

    public ProfileStoreDefinition() {
        super(2);
    }

    @Override
    public final Object k(Object receiver, Object params) {
        gk.f_2 factoryRegistry = (gk.f_2) receiver;
        dk.a_2 parameters = (dk.a_2) params;
        di.k_2.f(factoryRegistry, "$this$single");
        di.k_2.f(parameters, "it");
        // Uses the registry's u0_2.b result as the only constructor argument.
        return new ProfileStore(androidx.lifecycle.u0_2.b(factoryRegistry));
    }
}
