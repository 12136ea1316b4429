package app.di;

import app.remove.repository.EditHistory;

public final class ViewModelFactoryDefinition extends di.l_2 implements ci.p {
    public static final ViewModelFactoryDefinition INSTANCE = new ViewModelFactoryDefinition();

    public ViewModelFactoryDefinition() {
        super(2);
    }

    /**
     * Ignores the scope and returns a new, empty EditHistory on every call. Callers never share
     * one history through this definition.
     */
    @Override
    public final Object k(Object obj, Object obj2) {
        gk.f_2 scope = (gk.f_2) obj;
        dk.a_2 parametersHolder = (dk.a_2) obj2;
        di.k_2.f(scope, "$this$factory");
        di.k_2.f(parametersHolder, "it");
        return new EditHistory();
    }
}
