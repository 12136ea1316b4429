/*
 * Koin factory lambda that returns an EditHistory, despite its view-model-factory name.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;

import app.remove.repository.EditHistory;

public final class ViewModelFactoryDefinition extends di.l_2 implements ci.p {
    public static final ViewModelFactoryDefinition INSTANCE = new ViewModelFactoryDefinition();

    public ViewModelFactoryDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        di.k_2.f(scope, "$this$factory");
        di.k_2.f(parametersHolder, "it");
        // A new EditHistory is made on every invoke, and nothing from the scope or the
        // ParametersHolder reaches it.
        return new EditHistory();
    }
}
