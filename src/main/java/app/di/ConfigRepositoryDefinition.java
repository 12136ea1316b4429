package app.di;

import app.remove.repository.BitmapHandler;
import app.remove.repository.ImageRepository2;

/**
 * Builds the ImageRepository2 singleton from the application and the registered BitmapHandler,
 * which must be resolvable when this runs.
 */
public final class ConfigRepositoryDefinition extends di.l_2 implements ci.p {
    public static final ConfigRepositoryDefinition INSTANCE = new ConfigRepositoryDefinition();

    public ConfigRepositoryDefinition() {
        super(2);
    }

    @Override
    public final Object k(Object receiver, Object params) {
        gk.f_2 factoryRegistry = (gk.f_2) receiver;
        dk.a_2 parameters = (dk.a_2) params;
        di.k_2.f(factoryRegistry, "$this$single");
        di.k_2.f(parameters, "it");
        return new ImageRepository2(androidx.lifecycle.u0_2.b(factoryRegistry),
                (BitmapHandler) factoryRegistry.a(null, di.y_2.a(BitmapHandler.class), null));
    }
}
