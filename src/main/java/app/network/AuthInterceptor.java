/*
 * Adds headers to outgoing requests. A request with no Authorization header whose URL contains the
 * base_endpoint string gets a bearer token. While the stored expiry is more than a minute off, the
 * cached token is used. Otherwise TokenManager makes a fresh one, which is cached through is0
 * under ACCESS_TOKEN and ACCESS_TOKEN_EXPIRED_AT. Every rebuilt request then goes on with
 * X-PURCHASE-TOKEN taken from the snap_edit preferences.
 */
package app.network;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.internal.ads.is0;

import java.io.IOException;
import java.util.Calendar;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;

import vk.AccessToken;

import okhttp3.internal.http.RealInterceptorChain;

/**
 * An Interceptor implementation for adding an authorization header to HTTP requests that target
 * the API endpoint and a purchase-token header to every request.
 */
public final class AuthInterceptor implements Interceptor {


    public final TokenManager tokenManager;
    public final Context context;

    public AuthInterceptor(TokenManager tokenManager, Application context) {
        this.tokenManager = tokenManager;
        this.context = context;
    }

    @Override
    public Response intercept(Chain currentChain) throws IOException {
        // The cast requires OkHttp's own chain type.
        final RealInterceptorChain chain = (RealInterceptorChain) currentChain;
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();

        final String accessToken = request.headers().get("Authorization");

        // An Authorization header set by the caller is kept untouched, and only the purchase token
        // is added.
        if (accessToken == null || accessToken.length() == 0) {
            final String targetPoint = request.url().url().toString();
            final String baseUrl = context.getString(R.string.base_endpoint);

            if (targetPoint.contains(baseUrl)) {
                // Example: an expiry 30,000 ms ahead gives a difference under 60,000 and a new
                // token. One 120,000 ms ahead reuses the cache. One already past gives a negative
                // difference and also renews.
                final long expiresAt = is0.k(is0.h(), "ACCESS_TOKEN_EXPIRED_AT");
                // Generate a new token when the stored one expires within the next minute
                final boolean shouldGenerateCache =
                        expiresAt - Calendar.getInstance().getTimeInMillis() < 60_000;

                if (shouldGenerateCache) {
                    AccessToken accessTokens = tokenManager.generateToken();

                    // If generation fails, the original request goes on as it was, with neither
                    // header added.
                    if (accessTokens == null) {
                        return chain.proceed(request);
                    }
                    builder.header("Authorization", "Bearer " + accessTokens.getToken());
                    is0.q(is0.h(), "ACCESS_TOKEN", accessTokens.getToken());
                    is0.o(accessTokens.getExpiresAt(), is0.h(), "ACCESS_TOKEN_EXPIRED_AT");
                } else {
                    String token = is0.m(is0.h(), "ACCESS_TOKEN");
                    // If no token is cached, the header is still set, with nothing after "Bearer
                    // ".
                    builder.header("Authorization", "Bearer " + (token != null ? token : ""));
                }
            }
        }

        String purchaseToken = IxveLioApplication.Companion
                .getInstance()
                .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                .getString("PURCHASE_TOKEN", null);

        // When no purchase token is stored, an empty value is sent, so this header is always
        // present on this path.
        builder.header("X-PURCHASE-TOKEN", purchaseToken != null ? purchaseToken : "");

        return chain.proceed(builder.build());
    }
}
