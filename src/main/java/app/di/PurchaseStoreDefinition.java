package app.di;

import app.storage.FileSaver;

/**
 * Builds a FileSaver, which ServiceModuleDeclarations registers as the Singleton for the FileSaver
 * type.
 */
public final class PurchaseStoreDefinition extends di.l_2 implements ci.p {
    public static final PurchaseStoreDefinition INSTANCE = new PurchaseStoreDefinition();

    public PurchaseStoreDefinition() {
        super(2);
    }

    @Override
    public final Object k(Object receiver, Object params) {
        gk.f_2 factoryRegistry = (gk.f_2) receiver;
        dk.a_2 parameters = (dk.a_2) params;
        di.k_2.f(factoryRegistry, "$this$single");
        di.k_2.f(parameters, "it");
        return new FileSaver(androidx.lifecycle.u0_2.b(factoryRegistry));
    }
}
