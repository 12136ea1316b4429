package app.di;

import app.remove.repository.AnimeRepository;
import app.network.ApiService;
import app.storage.FileSaver;

/**
 * Builds the AnimeRepository singleton. It needs ApiService and FileSaver from the same registry;
 * FileSaver is supplied by PurchaseStoreDefinition.
 */
public final class PurchaseFlowDefinition extends di.l_2 implements ci.p {
    public static final PurchaseFlowDefinition INSTANCE = new PurchaseFlowDefinition();

    public PurchaseFlowDefinition() {
        super(2);
    }

    @Override
    public final Object k(Object receiver, Object params) {
        gk.f_2 factoryRegistry = (gk.f_2) receiver;
        dk.a_2 parameters = (dk.a_2) params;
        di.k_2.f(factoryRegistry, "$this$single");
        di.k_2.f(parameters, "it");
        return new AnimeRepository(
                androidx.lifecycle.u0_2.b(factoryRegistry),
                (ApiService) factoryRegistry.a(null, di.y_2.a(ApiService.class), null),
                (FileSaver) factoryRegistry.a(null, di.y_2.a(FileSaver.class), null)
        );
    }
}
