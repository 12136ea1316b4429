/*
 * Builds an AnimeRepository from the Android application, an ApiService and a FileSaver.
 * ServiceModuleDeclarations registers INSTANCE as the Singleton keyed by AnimeRepository. The
 * FileSaver it receives is itself the Singleton built by PurchaseStoreDefinition, so the
 * repository shares that saver with other users of FileSaver.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;

import app.remove.repository.AnimeRepository;
import app.network.ApiService;
import app.storage.FileSaver;

public final class PurchaseFlowDefinition extends di.l_2 implements ci.p {
    /**
     * Referenced by ServiceModuleDeclarations for the AnimeRepository entry.
     */
    public static final PurchaseFlowDefinition INSTANCE = new PurchaseFlowDefinition();

    public PurchaseFlowDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope factoryRegistry = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        di.k_2.f(factoryRegistry, "$this$single");
        di.k_2.f(parameters, "it");
        // Resolving FileSaver here can trigger PurchaseStoreDefinition on first use, because
        // singles are created lazily when the module is not created at start.
        return new AnimeRepository(
                ModuleExtKt.androidApplication(factoryRegistry),
                (ApiService) factoryRegistry.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null),
                (FileSaver) factoryRegistry.get(Reflection.getOrCreateKotlinClass(FileSaver.class), null, null)
        );
    }
}
