package app.di;

import android.content.Context;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import ixvelio.app.remove.R;

public final class RetrofitDefinition extends di.l_2 implements ci.p {
    public static final RetrofitDefinition INSTANCE = new RetrofitDefinition();

    public RetrofitDefinition() {
        super(2);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        gk.f_2 scope = (gk.f_2) obj;
        dk.a_2 parametersHolder = (dk.a_2) obj2;
        di.k_2.f(scope, "$this$single");
        di.k_2.f(parametersHolder, "it");
        // A single uses u0_2.b for the context, while the view-model definitions use u0_2.c.
        Context context = androidx.lifecycle.u0_2.b(scope);
        ri.y_2 okHttpClient = (ri.y_2) scope.a(null, di.y_2.a(ri.y_2.class), null);
        kk.a_2 gsonConverterFactory = (kk.a_2) scope.a(null, di.y_2.a(kk.a_2.class), null);
        vf.c_2 coroutineCallAdapterFactory = (vf.c_2) scope.a(null, di.y_2.a(vf.c_2.class), null);
        ck.a_2 module = DiModules.appModule;
        di.k_2.f(context, "context");
        di.k_2.f(okHttpClient, "okHttpClient");
        di.k_2.f(gsonConverterFactory, "gSonConverterFactory");
        di.k_2.f(coroutineCallAdapterFactory, "coroutineCallAdapterFactory");
        jk.z platform = jk.z.c;
        ArrayList arrayList = new ArrayList<>();
        ArrayList arrayList2 = new ArrayList<>();
        // The base URL comes from the base_endpoint resource and must end with a slash. A path
        // /api/ parses to the segments api and an empty one and passes. A path of /api gives only
        // api and is rejected.
        String string = context.getString(R.string.base_endpoint);
        Objects.requireNonNull(string, "baseUrl == null");
        ri.u_2.l.getClass();
        ri.u_2 httpUrlParse = ri.u_2.b_2.c(string);
        List<String> list = httpUrlParse.g;
        if (!"".equals(list.get(list.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + httpUrlParse);
        }
        arrayList.add(gsonConverterFactory);
        arrayList2.add(coroutineCallAdapterFactory);
        Executor executorCallbackExecutor = platform.a();
        // Call adapters, in order: the coroutine factory, then jk.e_2.a when platform.a is set,
        // then the executor adapter last.
        ArrayList arrayList3 = new ArrayList<>(arrayList2);
        jk.g_2 executorCallAdapterFactory = new jk.g_2(executorCallbackExecutor);
        int platformFlag = platform.a ? 1 : 0;
        arrayList3.addAll(platformFlag != 0 ? Arrays.asList(new jk.c_2.a_2[]{jk.e_2.a, executorCallAdapterFactory}) : Collections.singletonList(executorCallAdapterFactory));
        // Converters, in order: jk.a_2 first, then the Gson factory, then jk.t_2.a when platform.a
        // is set. The capacity is 1 + 1 + platformFlag, for example 3 when the flag is set.
        ArrayList arrayList4 = new ArrayList<>(arrayList.size() + 1 + platformFlag);
        arrayList4.add(new jk.a_2());
        arrayList4.addAll(arrayList);
        arrayList4.addAll(platformFlag != 0 ? Collections.singletonList(jk.t_2.a) : Collections.emptyList());
        // Both lists are wrapped unmodifiable. The same executor is given to the adapter factory
        // and to the result.
        return new jk.e0_2(okHttpClient, httpUrlParse, Collections.unmodifiableList(arrayList4), Collections.unmodifiableList(arrayList3), executorCallbackExecutor);
    }
}
