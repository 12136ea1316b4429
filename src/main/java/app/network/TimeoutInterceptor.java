/*
 * Lets most requests proceed unchanged and gives longer timeouts to any request whose encoded path
 * contains "api/enhance/v2", which covers both enhance endpoints.
 */
package app.network;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okhttp3.internal.http.RealInterceptorChain;

/**
 * An Interceptor that doubles the connect, read and write timeouts for the image enhancement endpoints.
 */
public final class TimeoutInterceptor implements Interceptor {

    public TimeoutInterceptor() {
    }

    @Override
    public Response intercept(Chain currentChain) throws IOException {
        // The cast requires OkHttp's own chain type, which provides the withConnectTimeout,
        // withReadTimeout and withWriteTimeout copies.
        final RealInterceptorChain chain = (RealInterceptorChain) currentChain;
        Request request = chain.request();
        HttpUrl url = request.url();
        Response response;
        if (!url.encodedPath().contains("api/enhance/v2") && !url.encodedPath().contains("api/enhance/v2/pro")) {
            response = chain.proceed(request);
        } else {
            Timber.Forest log = Timber.Forest;
            // The tag applies only to the next log call.
            log.tag("LogService");
            log.d("Update timeout for enhance image");
            // Connect, read and write all become twice the connect timeout. For example, a 10,000
            // ms connect timeout gives 20,000 ms for each, whatever the read and write timeouts
            // were before.
            int timeout = chain.connectTimeoutMillis();
            TimeUnit unit = TimeUnit.MILLISECONDS;
            response = chain.withConnectTimeout(timeout * 2, unit)
                    .withReadTimeout(timeout * 2, unit)
                    .withWriteTimeout(timeout * 2, unit)
                    .proceed(request);
        }
        return response;
    }
}
