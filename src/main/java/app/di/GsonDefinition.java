package app.di;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public final class GsonDefinition extends di.l_2 implements ci.p {
    public static final GsonDefinition INSTANCE = new GsonDefinition();

    public GsonDefinition() {
        super(2);
    }

    /**
     * Builds the object by hand with identity field naming, the DEFAULT long policy and empty
     * adapter collections. Nothing is resolved from the scope.
     */
    @Override
    public final Object k(Object obj, Object obj2) {
        gk.f_2 scope = (gk.f_2) obj;
        dk.a_2 parametersHolder = (dk.a_2) obj2;
        di.k_2.f(scope, "$this$factory");
        di.k_2.f(parametersHolder, "it");
        ck.a_2 module = DiModules.appModule;

        ze.i_2 excluder = ze.i_2.h;
        xe.t_2 longSerializationPolicy = xe.t_2.DEFAULT;
        xe.b_2 fieldNamingPolicy = xe.b_2.IDENTITY;
        HashMap hashMap = new HashMap<>();
        ArrayList arrayList = new ArrayList<>();
        ArrayList arrayList2 = new ArrayList<>();
        int defaultFlag = xe.i_2.n;
        xe.u_2 toNumberPolicy = xe.u_2.DOUBLE;
        xe.u_2 toNumberPolicy2 = xe.u_2.LAZILY_PARSED_NUMBER;
        // The combined list holds arrayList reversed, followed by arrayList2 reversed. For
        // example, [a,b] and [c,d] give [b,a,d,c]. With both empty, as here, it stays empty
        // despite the extra capacity of 3.
        ArrayList arrayList3 = new ArrayList<>(arrayList.size() + arrayList2.size() + 3);
        arrayList3.addAll(arrayList);
        Collections.reverse(arrayList3);
        ArrayList arrayList4 = new ArrayList<>(arrayList2);
        Collections.reverse(arrayList4);
        arrayList3.addAll(arrayList4);
        boolean supportFlag = cf.d_2.a;
        // The two true flags are positional. The source lists are passed alongside the combined
        // list, not replaced by it.
        return new xe.i_2(excluder, fieldNamingPolicy, hashMap, true, true, longSerializationPolicy, arrayList, arrayList2, arrayList3, toNumberPolicy, toNumberPolicy2);
    }
}
