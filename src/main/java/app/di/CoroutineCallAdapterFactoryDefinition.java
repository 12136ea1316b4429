package app.di;

public final class CoroutineCallAdapterFactoryDefinition extends di.l_2 implements ci.p {
    public static final CoroutineCallAdapterFactoryDefinition INSTANCE = new CoroutineCallAdapterFactoryDefinition();

    public CoroutineCallAdapterFactoryDefinition() {
        super(2);
    }

    /**
     * Nothing is resolved from the scope; each call yields a new vf.c_2 with no arguments.
     */
    @Override
    public final Object k(Object obj, Object obj2) {
        gk.f_2 scope = (gk.f_2) obj;
        dk.a_2 parametersHolder = (dk.a_2) obj2;
        di.k_2.f(scope, "$this$factory");
        di.k_2.f(parametersHolder, "it");
        ck.a_2 module = DiModules.appModule;
        return new vf.c_2();
    }
}
