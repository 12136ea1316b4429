/*
 * Koin factory lambda that returns CoroutineCallAdapterFactory.create(). That is the call adapter
 * factory type RetrofitDefinition resolves from the scope and adds to its Retrofit builder.
 */
package app.di;

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class CoroutineCallAdapterFactoryDefinition extends Lambda implements Function2 {
    public static final CoroutineCallAdapterFactoryDefinition INSTANCE = new CoroutineCallAdapterFactoryDefinition();

    public CoroutineCallAdapterFactoryDefinition() {
        super(2);
    }

    /**
     * Nothing is resolved from the scope; each call yields a new CoroutineCallAdapterFactory with no
     * arguments.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        di.k_2.f(scope, "$this$factory");
        di.k_2.f(parametersHolder, "it");
        // Reading this static field makes the JVM initialize DiModules first, if it has not been
        // initialized already, before the adapter factory is created.
        Module module = DiModules.appModule;
        return CoroutineCallAdapterFactory.create();
    }
}
