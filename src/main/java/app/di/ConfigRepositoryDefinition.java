/*
 * Supplies the Koin definition that builds an ImageRepository2 from the Android application and a
 * BitmapHandler resolved from the calling scope. ServiceModuleDeclarations registers INSTANCE as
 * the Singleton entry keyed by ImageRepository2, so every lookup of that type shares the one
 * repository this builds.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;

import app.remove.repository.BitmapHandler;
import app.remove.repository.ImageRepository2;

public final class ConfigRepositoryDefinition extends di.l_2 implements ci.p {
    /**
     * One shared instance; ServiceModuleDeclarations passes it as the definition rather than
     * creating a new one.
     */
    public static final ConfigRepositoryDefinition INSTANCE = new ConfigRepositoryDefinition();

    public ConfigRepositoryDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope factoryRegistry = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        di.k_2.f(factoryRegistry, "$this$single");
        di.k_2.f(parameters, "it");
        // The BitmapHandler lookup has no qualifier and no parameters, so it resolves the
        // root-scope BitmapHandler single that ServiceModuleDeclarations also registers.
        return new ImageRepository2(ModuleExtKt.androidApplication(factoryRegistry),
                (BitmapHandler) factoryRegistry.get(Reflection.getOrCreateKotlinClass(BitmapHandler.class), null, null));
    }
}
