/*
 * Builds a RemoveObjectRepository from the Android application, an ApiService and a BitmapHandler.
 * ServiceModuleDeclarations registers INSTANCE as the Singleton keyed by RemoveObjectRepository,
 * so this runs on first lookup and the result is shared. The BitmapHandler is the same single the
 * view model definitions receive.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.koin.ModuleExtKt;

import app.network.ApiService;
import app.remove.repository.BitmapHandler;
import app.remove.repository.RemoveObjectRepository;

public final class UserRepositoryDefinition extends di.l_2 implements ci.p {
    /**
     * Referenced by ServiceModuleDeclarations for the RemoveObjectRepository entry.
     */
    public static final UserRepositoryDefinition INSTANCE = new UserRepositoryDefinition();

    public UserRepositoryDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope factoryRegistry = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        di.k_2.f(factoryRegistry, "$this$single");
        di.k_2.f(parameters, "it");
        // Arguments are resolved left to right, ApiService before BitmapHandler.
        return new RemoveObjectRepository(
                ModuleExtKt.androidApplication(factoryRegistry),
                (ApiService) factoryRegistry.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null),
                (BitmapHandler) factoryRegistry.get(Reflection.getOrCreateKotlinClass(BitmapHandler.class), null, null)
        );
    }
}
