package app.di;

import app.network.ApiService;
import app.remove.repository.BitmapHandler;
import app.remove.repository.RemoveObjectRepository;

/**
 * Builds the RemoveObjectRepository singleton. ApiService and BitmapHandler must be resolvable in
 * the same registry.
 */
public final class UserRepositoryDefinition extends di.l_2 implements ci.p {
    public static final UserRepositoryDefinition INSTANCE = new UserRepositoryDefinition();

    public UserRepositoryDefinition() {
        super(2);
    }

    @Override
    public final Object k(Object receiver, Object params) {
        gk.f_2 factoryRegistry = (gk.f_2) receiver;
        dk.a_2 parameters = (dk.a_2) params;
        di.k_2.f(factoryRegistry, "$this$single");
        di.k_2.f(parameters, "it");
        return new RemoveObjectRepository(
                androidx.lifecycle.u0_2.b(factoryRegistry),
                (ApiService) factoryRegistry.a(null, di.y_2.a(ApiService.class), null),
                (BitmapHandler) factoryRegistry.a(null, di.y_2.a(BitmapHandler.class), null)
        );
    }
}
