/*
 * Sets an OkHttp User-Agent header built from the app name, package name and Android release, then
 * passes the rebuilt request down the chain. The method, URL, body and tags are kept from the
 * incoming request; only the headers change.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.karumi.dexter.R;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;
import okhttp3.internal.http.RealInterceptorChain;

public final class UserAgentInterceptor implements Interceptor {

    /**
     * The application passed to the constructor, used for the app name and package name on every
     * request.
     */
    public final Context context;

    public UserAgentInterceptor(Application application) {
        this.context = application;
    }

    // Rebuilds the request with a User-Agent header describing the app and device.
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        di.k_2.f(this.context, "$context");
        // The cast needs the chain to be OkHttp's RealInterceptorChain; any other Chain
        // implementation would throw ClassCastException here.
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.request();
        request.getClass();
        new LinkedHashMap<>();
        String method = request.method();
        RequestBody body = request.body();
        Map tags = request.getTags$okhttp();
        // Tags are copied into a mutable map so the new request does not share the original's map.
        Map map = tags.isEmpty() ? new LinkedHashMap<>() : MapsKt.toMutableMap(tags);
        Headers.Builder header = request.headers().newBuilder();
        // With an app name of "App", package "p" and Android release "13", the header is
        // "App/4.5.0 (p;build:190;Android 13) okhttp/4.9.3".
        String format = String.format("%s/%s (%s;build:%s;Android %s) okhttp/%s", Arrays.copyOf(new Object[]{this.context.getString(R.string.app_name), "4.5.0", this.context.getPackageName(), "190", Build.VERSION.RELEASE, "4.9.3"}, 6));
        di.k_2.e(format, "format(format, *args)");
        // set replaces any User-Agent already on the request instead of adding a second value.
        header.set("User-Agent", format);
        HttpUrl url = request.url();
        if (url == null) {
            throw new IllegalStateException("url == null".toString());
        }
        Headers headers = header.build();
        byte[] bytes = Util.EMPTY_BYTE_ARRAY;
        Map tagsCopy;
        // No tags gives the empty map; otherwise an unmodifiable copy is passed, so later changes
        // to map do not reach the new request.
        if (map.isEmpty()) {
            tagsCopy = MapsKt.emptyMap();
        } else {
            tagsCopy = Collections.unmodifiableMap(new LinkedHashMap<>(map));
            di.k_2.e(tagsCopy, "Collections.unmodifiableMap(LinkedHashMap(this))");
        }
        // Proceeds with the rebuilt request; the response from the rest of the chain is returned
        // unchanged.
        return realChain.proceed(new Request(url, method, headers, body, tagsCopy));
    }
}
