package app.di;

public final class GsonConverterFactoryDefinition extends di.l_2 implements ci.p {
    public static final GsonConverterFactoryDefinition INSTANCE = new GsonConverterFactoryDefinition();

    public GsonConverterFactoryDefinition() {
        super(2);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        gk.f_2 scope = (gk.f_2) obj;
        dk.a_2 parametersHolder = (dk.a_2) obj2;
        di.k_2.f(scope, "$this$factory");
        di.k_2.f(parametersHolder, "it");
        // Resolves the same type that GsonDefinition returns and wraps it in a new kk.a_2 on every
        // call.
        xe.i_2 gson = (xe.i_2) scope.a(null, di.y_2.a(xe.i_2.class), null);
        ck.a_2 module = DiModules.appModule;
        di.k_2.f(gson, "gSon");
        return new kk.a_2(gson);
    }
}
