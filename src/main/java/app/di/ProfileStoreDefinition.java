/*
 * Builds the ProfileStore that ServiceModuleDeclarations registers as a Singleton under the root
 * scope, so every lookup of ProfileStore shares the one instance made from the Android
 * application.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import org.koin.android.ext.koin.ModuleExtKt;

import app.storage.ProfileStore;

public final class ProfileStoreDefinition extends di.l_2 implements ci.p {
    /**
     * Referenced by ServiceModuleDeclarations as the definition for the ProfileStore entry.
     */
    public static final ProfileStoreDefinition INSTANCE = new ProfileStoreDefinition();

    public ProfileStoreDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope factoryRegistry = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        di.k_2.f(factoryRegistry, "$this$single");
        di.k_2.f(parameters, "it");
        // Uses the registry's androidApplication as the only constructor argument.
        return new ProfileStore(ModuleExtKt.androidApplication(factoryRegistry));
    }
}
