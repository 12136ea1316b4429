package app.di;

import android.app.Application;

/**
 * Builds a fresh m4.f_2 from a new m4.f_2.a_2 builder on each call.
 */
public final class ImageLoaderDefinition extends di.l_2 implements ci.p {
    public static final ImageLoaderDefinition INSTANCE = new ImageLoaderDefinition();

    public ImageLoaderDefinition() {
        super(2);
    }

    @Override
    public final Object k(Object receiver, Object params) {
        gk.f_2 factoryRegistry = (gk.f_2) receiver;
        dk.a_2 parameters = (dk.a_2) params;
        di.k_2.f(factoryRegistry, "$this$factory");
        di.k_2.f(parameters, "it");

        Application context = androidx.lifecycle.u0_2.b(factoryRegistry);
        ck.a_2 appModule = AppModulesKt.appModule;
        di.k_2.f(context, "context");
        m4.f_2.a_2 builder = new m4.f_2.a_2(context);
        builder.b = w4.a_2.a(builder.b, null, null, 1,  24575);

        b5.g_2 config = builder.h;
        // Copies the config with its third field forced to false; a, b and d are kept unchanged.
        builder.h = new b5.g_2(config.a, config.b, false, config.d);

        return builder.a();
    }
}
