package app.di;

import app.network.AuthInterceptor;
import app.network.AuthorizationAuthenticator;
import app.network.TimeoutInterceptor;
import app.remove.repository.RemoteConfigRepository;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Builds a new HTTP client on every call. All seven looked-up types must be registered, and none
 * may be null.
 */
public final class HttpClientDefinition extends di.l_2 implements ci.p {
    public static final HttpClientDefinition INSTANCE = new HttpClientDefinition();

    public HttpClientDefinition() {
        super(2);
    }

    @Override
    public final Object k(Object receiver, Object params) {
        gk.f_2 factoryRegistry = (gk.f_2) receiver;
        dk.a_2 parameters = (dk.a_2) params;
        di.k_2.f(factoryRegistry, "$this$factory");
        di.k_2.f(parameters, "it");
        ri.c_2 cache = (ri.c_2) factoryRegistry.a(null, di.y_2.a(ri.c_2.class), null);
        ej.b_2 loggingInterceptor = (ej.b_2) factoryRegistry.a(null, di.y_2.a(ej.b_2.class), null);
        AuthInterceptor authorizationInterceptor = (AuthInterceptor) factoryRegistry.a(null, di.y_2.a(AuthInterceptor.class), null);
        AuthorizationAuthenticator authenticator = (AuthorizationAuthenticator) factoryRegistry.a(null, di.y_2.a(AuthorizationAuthenticator.class), null);
        ri.v_2 userAgentInterceptor = (ri.v_2) factoryRegistry.a(null, di.y_2.a(ri.v_2.class), null);
        TimeoutInterceptor customTimeoutInterceptor = (TimeoutInterceptor) factoryRegistry.a(null, di.y_2.a(TimeoutInterceptor.class), null);
        a7.a_2 httpInspector = (a7.a_2) factoryRegistry.a(null, di.y_2.a(a7.a_2.class), null);
        ck.a_2 appModule = AppModulesKt.appModule;

        di.k_2.f(cache, "cache");
        di.k_2.f(loggingInterceptor, "loggingInterceptor");
        di.k_2.f(authorizationInterceptor, "authorizationInterceptor");
        di.k_2.f(authenticator, "authenticator");
        di.k_2.f(userAgentInterceptor, "userAgentInterceptor");
        di.k_2.f(customTimeoutInterceptor, "customTimeoutInterceptor");
        di.k_2.f(httpInspector, "httpInspector");
        ri.y_2.a_2 builder = new ri.y_2.a_2();
        builder.k = cache;
        // The logging interceptor goes into builder.d, separately from the four added to builder.c
        // below.
        builder.d.add(loggingInterceptor);
        ArrayList arrayList = builder.c;
        // These four are added in a fixed order; keep that order when inserting more entries.
        arrayList.add(userAgentInterceptor);
        arrayList.add(authorizationInterceptor);
        arrayList.add(customTimeoutInterceptor);
        arrayList.add(httpInspector);
        builder.g = authenticator;
        RemoteConfigRepository.INSTANCE.getClass();
        // The timeout comes from the remote fetch config; a null value falls back to 15 seconds.
        Long requestTimeoutInSecond_ = RemoteConfigRepository.getFetchConfig().getRequestTimeoutInSecond();
        long timeoutInSecond_ = requestTimeoutInSecond_ != null ? requestTimeoutInSecond_.longValue() : 15L;
        TimeUnit unit = TimeUnit.SECONDS;
        di.k_2.f(unit, "unit");
        // s, t and u each get the configured seconds, or 15 when unset. The config is read again
        // for each field, so all three use whatever value each read returns.
        builder.s = si.c_2.b("timeout", timeoutInSecond_, unit);
        Long requestTimeoutInSecond_2 = RemoteConfigRepository.getFetchConfig().getRequestTimeoutInSecond();
        builder.t = si.c_2.b("timeout", requestTimeoutInSecond_2 != null ? requestTimeoutInSecond_2.longValue() : 15L, unit);
        Long requestTimeoutInSecond_3 = RemoteConfigRepository.getFetchConfig().getRequestTimeoutInSecond();
        builder.u = si.c_2.b("timeout", requestTimeoutInSecond_3 != null ? requestTimeoutInSecond_3.longValue() : 15L, unit);
        NetworkEventListener eventListener = new NetworkEventListener();
        // The NetworkEventListener is wrapped in si.a_2 before it is assigned to the builder.
        builder.e = new si.a_2(eventListener);
        return new ri.y_2(builder);
    }
}
