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

/**
 * Sets a User-Agent header on each request passing through. The Application is kept as the Context
 * that supplies the app name and package name.
 */
public final class UserAgentInterceptor implements ri.v_2 {

    public final Context context;

    public UserAgentInterceptor(Application application) {
        this.context = application;
    }

    // Rebuilds the request with a User-Agent header describing the app and device.
    @Override
    public final ri.f0_2 intercept(ri.v_2.a_2 chain) throws IOException {
        di.k_2.f(this.context, "$context");
        wi.f_2 realChain = (wi.f_2) chain;
        ri.a0_2 request = realChain.f;
        request.getClass();
        new LinkedHashMap<>();
        String method = request.c;
        ri.e0_2 body = request.e;
        Map tags = request.f;
        Map map = tags.isEmpty() ? new LinkedHashMap<>() : rh.u_2.I(tags);
        ri.t_2.a_2 header = request.d.f();
        // With app name "X", package "p" and release "14", this yields "X/4.5.0
        // (p;build:190;Android 14) okhttp/4.9.3".
        String format = String.format("%s/%s (%s;build:%s;Android %s) okhttp/%s", Arrays.copyOf(new Object[]{this.context.getString(R.string.app_name), "4.5.0", this.context.getPackageName(), "190", Build.VERSION.RELEASE, "4.9.3"}, 6));
        di.k_2.e(format, "format(format, *args)");
        header.a("User-Agent", format);
        ri.u_2 url = request.b;
        // A request with no URL throws here and is not passed on.
        if (url == null) {
            throw new IllegalStateException("url == null".toString());
        }
        ri.t_2 headers = header.d();
        byte[] bytes = si.c_2.a;
        Map tagsCopy;
        // Empty tags reuse a shared empty map. Otherwise an unmodifiable copy is made, so later
        // changes to map do not reach the new request.
        if (map.isEmpty()) {
            tagsCopy = rh.q_2.c;
        } else {
            tagsCopy = Collections.unmodifiableMap(new LinkedHashMap<>(map));
            di.k_2.e(tagsCopy, "Collections.unmodifiableMap(LinkedHashMap(this))");
        }
        // Method, body and tags carry over; only the headers differ from the incoming request.
        return realChain.b(new ri.a0_2(url, method, headers, body, tagsCopy));
    }
}
