/*
 * Builds the FileSaver from the Android application. ServiceModuleDeclarations registers it as the
 * Singleton under the FileSaver key, which is the saver PurchaseFlowDefinition and
 * UserRepositoryDefinition's neighbours receive by type.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import org.koin.android.ext.koin.ModuleExtKt;

import app.storage.FileSaver;

public final class PurchaseStoreDefinition extends di.l_2 implements ci.p {
    /**
     * Referenced by ServiceModuleDeclarations for the FileSaver entry.
     */
    public static final PurchaseStoreDefinition INSTANCE = new PurchaseStoreDefinition();

    public PurchaseStoreDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope factoryRegistry = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        di.k_2.f(factoryRegistry, "$this$single");
        di.k_2.f(parameters, "it");
        return new FileSaver(ModuleExtKt.androidApplication(factoryRegistry));
    }
}
