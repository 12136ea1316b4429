/*
 * Builds a new DatabaseFactory around the scope's Android context. FactoryModuleDeclarations
 * registers INSTANCE with the Factory kind, so each lookup of DatabaseFactory runs invoke again
 * and returns a separate object.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;
import org.koin.android.ext.koin.ModuleExtKt;

import app.database.DatabaseFactory;

public final class DatabaseFactoryDefinition extends di.l_2 implements ci.p {
    /**
     * Shared instance that FactoryModuleDeclarations passes as the DatabaseFactory definition.
     */
    public static final DatabaseFactoryDefinition INSTANCE = new DatabaseFactoryDefinition();

    public DatabaseFactoryDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope factoryRegistry = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        di.k_2.f(factoryRegistry, "$this$factory");
        di.k_2.f(parameters, "it");
        // Passes androidContext, not the androidApplication most other definitions here use.
        return new DatabaseFactory(ModuleExtKt.androidContext(factoryRegistry));
    }
}
