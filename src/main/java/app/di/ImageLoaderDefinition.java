/*
 * Builds a Coil ImageLoader for the Android application with the disk cache enabled and server
 * cache headers ignored, so images are served from the disk cache whatever the response headers
 * say. Each invoke starts from a new builder.
 */
package app.di;

import android.app.Application;
import coil.ImageLoader;
import coil.request.CachePolicy;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds a fresh ImageLoader from a new ImageLoader.Builder on each call.
 */
public final class ImageLoaderDefinition extends di.l_2 implements ci.p {
    /**
     * Shared instance used as the ImageLoader definition.
     */
    public static final ImageLoaderDefinition INSTANCE = new ImageLoaderDefinition();

    public ImageLoaderDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope factoryRegistry = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        di.k_2.f(factoryRegistry, "$this$factory");
        di.k_2.f(parameters, "it");

        // The application, not an activity context, so the loader can outlive any single screen.
        Application context = ModuleExtKt.androidApplication(factoryRegistry);
        Module appModule = AppModulesKt.appModule;
        di.k_2.f(context, "context");
        ImageLoader.Builder builder = new ImageLoader.Builder(context);
        // ENABLED lets the loader both read from and write to its disk cache.
        builder.diskCachePolicy(CachePolicy.ENABLED);

        // Turns the options' third field, respectCacheHeaders, off; the other options are kept
        // unchanged.
        builder.respectCacheHeaders(false);

        // Returns a loader fixed to the options set above.
        return builder.build();
    }
}
