/*
 * Builds the OkHttpClient used for network calls, pulling its cache, interceptors and
 * authenticator from the same Koin scope. Request flow through the client is fixed by the order
 * below: application interceptors in list order, then the logging network interceptor, with the
 * authenticator called on auth challenges. Timeouts come from the remote fetch config, with a
 * 15-second fallback. Each invoke assembles a new builder and returns a new client.
 */
package app.di;

import app.network.AuthInterceptor;
import app.network.AuthorizationAuthenticator;
import app.network.TimeoutInterceptor;
import app.remove.repository.RemoteConfigRepository;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class HttpClientDefinition extends di.l_2 implements ci.p {
    /**
     * Shared instance used as this client's Koin definition.
     */
    public static final HttpClientDefinition INSTANCE = new HttpClientDefinition();

    public HttpClientDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope factoryRegistry = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        di.k_2.f(factoryRegistry, "$this$factory");
        di.k_2.f(parameters, "it");
        // Each dependency is resolved by type from the same scope with no qualifier or parameters;
        // if one has no definition, Koin's get throws before the client is built.
        Cache cache = (Cache) factoryRegistry.get(Reflection.getOrCreateKotlinClass(Cache.class), null, null);
        HttpLoggingInterceptor loggingInterceptor = (HttpLoggingInterceptor) factoryRegistry.get(Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class), null, null);
        AuthInterceptor authorizationInterceptor = (AuthInterceptor) factoryRegistry.get(Reflection.getOrCreateKotlinClass(AuthInterceptor.class), null, null);
        AuthorizationAuthenticator authenticator = (AuthorizationAuthenticator) factoryRegistry.get(Reflection.getOrCreateKotlinClass(AuthorizationAuthenticator.class), null, null);
        // Resolved by the plain Interceptor type, so whatever is bound to Interceptor fills the
        // user-agent slot.
        Interceptor userAgentInterceptor = (Interceptor) factoryRegistry.get(Reflection.getOrCreateKotlinClass(Interceptor.class), null, null);
        TimeoutInterceptor customTimeoutInterceptor = (TimeoutInterceptor) factoryRegistry.get(Reflection.getOrCreateKotlinClass(TimeoutInterceptor.class), null, null);
        ChuckerInterceptor httpInspector = (ChuckerInterceptor) factoryRegistry.get(Reflection.getOrCreateKotlinClass(ChuckerInterceptor.class), null, null);
        Module appModule = AppModulesKt.appModule;

        di.k_2.f(cache, "cache");
        di.k_2.f(loggingInterceptor, "loggingInterceptor");
        di.k_2.f(authorizationInterceptor, "authorizationInterceptor");
        di.k_2.f(authenticator, "authenticator");
        di.k_2.f(userAgentInterceptor, "userAgentInterceptor");
        di.k_2.f(customTimeoutInterceptor, "customTimeoutInterceptor");
        di.k_2.f(httpInspector, "httpInspector");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.cache(cache);
        // The logging interceptor is a network interceptor, separately from the four application
        // interceptors added below.
        builder.networkInterceptors().add(loggingInterceptor);
        // OkHttp runs application interceptors in insertion order, so the user-agent interceptor
        // sees the request first and the inspector last, after the authorization and timeout
        // interceptors have run.
        List arrayList = builder.interceptors();
        arrayList.add(userAgentInterceptor);
        arrayList.add(authorizationInterceptor);
        arrayList.add(customTimeoutInterceptor);
        arrayList.add(httpInspector);
        // OkHttp calls the authenticator when a response asks for authentication, letting it
        // supply a retried request.
        builder.authenticator(authenticator);
        RemoteConfigRepository.INSTANCE.getClass();
        Long requestTimeoutInSecond_ = RemoteConfigRepository.getFetchConfig().getRequestTimeoutInSecond();
        // A config value of 30 gives a 30-second connect timeout; a null value gives 15.
        long timeoutInSecond_ = requestTimeoutInSecond_ != null ? requestTimeoutInSecond_.longValue() : 15L;
        TimeUnit unit = TimeUnit.SECONDS;
        di.k_2.f(unit, "unit");
        // The connect, read and write timeouts each get the configured seconds, or 15 when unset.
        // The config is read again for each one, so all three use whatever value each read returns.
        builder.connectTimeout(timeoutInSecond_, unit);
        Long requestTimeoutInSecond_2 = RemoteConfigRepository.getFetchConfig().getRequestTimeoutInSecond();
        builder.readTimeout(requestTimeoutInSecond_2 != null ? requestTimeoutInSecond_2.longValue() : 15L, unit);
        Long requestTimeoutInSecond_3 = RemoteConfigRepository.getFetchConfig().getRequestTimeoutInSecond();
        builder.writeTimeout(requestTimeoutInSecond_3 != null ? requestTimeoutInSecond_3.longValue() : 15L, unit);
        // A new listener per client, so listeners are not shared between clients built by separate
        // calls.
        LoggingEventListener eventListener = new LoggingEventListener();
        // The builder wraps the LoggingEventListener in a factory that hands it to every call.
        builder.eventListener(eventListener);
        // Builds the client from the builder's current state; later changes to this builder would
        // not reach it.
        return new OkHttpClient(builder);
    }
}
