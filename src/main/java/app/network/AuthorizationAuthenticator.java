/*
 * Retries a request that the server refused for authentication. OkHttp calls authenticate with the
 * failed response. It blocks the calling thread in runBlocking while AuthenticateCoroutine resyncs
 * the KronosClock and asks TokenManager for a new token. The coroutine caches that token through
 * is0 as AuthInterceptor does and rebuilds the failed request with the new bearer header.
 * Returning null tells OkHttp not to retry, and the failed response goes back to the caller.
 */
package app.network;

import kotlin.jvm.functions.Function2;

import com.google.android.gms.internal.ads.is0;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import kotlin.coroutines.Continuation;

import vk.AccessToken;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import ixvelio.app.remove.IxveLioApplication;

/**
 * An OkHttp Authenticator that handles authentication for API requests by utilizing tokens managed
 * by the TokenManager.
 */
public final class AuthorizationAuthenticator implements Authenticator {


    public final TokenManager tokenManager;

    public AuthorizationAuthenticator(TokenManager tokenManager) {
        this.tokenManager = tokenManager;
    }

    @Override
    public Request authenticate(Route route, Response response) throws java.io.InterruptedIOException {
        try {
            // runBlocking returns the coroutine's result as Object, hence the cast. A null passes
            // through when no token could be made.
            return (Request) kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new AuthenticateCoroutine(response, null));
        } catch (InterruptedException e) {
            // runBlocking's checked InterruptedException, passed on as OkHttp's I/O interruption
            throw new java.io.InterruptedIOException();
        }
    }

    @DebugMetadata(c = "ixvelio.app.remove.network.AuthorizationAuthenticator$authenticate$1", f = "AuthorizationAuthenticator.kt", l = {}, m = "invokeSuspend")
    final class AuthenticateCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Request>, Object> {
        @Override
        public Object invokeSuspend(Object $result) {
            // Rethrows if the coroutine was resumed with a failure; here it is always started with
            // Unit.
            ResultKt.throwOnFailure($result);
            // Syncing first lets generateToken stamp the token from a fresh network time rather
            // than a stale or missing reading.
            tokenManager.expiryStore.sync();
            final AccessToken accessToken = tokenManager.generateToken();
            // With no token, OkHttp gives up and nothing is cached.
            if (accessToken == null) {
                return null;
            }
            String token = accessToken.getToken();
            is0.q(is0.h(), "ACCESS_TOKEN", token);
            IxveLioApplication application = is0.h();
            is0.o(accessToken.getExpiresAt(), application, "ACCESS_TOKEN_EXPIRED_AT");
            // Retry the failed request with the fresh token replacing any previous Authorization header
            return response.request().newBuilder()
                    .header("Authorization", "Bearer " + token)
                    .build();
        }

        // Arity 2 matches Function2. The response is captured so that every new instance rebuilds
        // the same failed request.
        public AuthenticateCoroutine(Response response, Continuation<? super AuthenticateCoroutine> continuation) {
            super(2, (Continuation) continuation);
            this.response = response;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            // Ignores the scope value and returns a fresh coroutine bound to the same response.
            return (Continuation<Unit>) (Continuation) new AuthenticateCoroutine(response, (Continuation) continuation);
        }

        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super Request> completion) {
            // invokeSuspend has no suspension points, so the whole body runs at once and returns
            // the Request or null.
            return ((AuthenticateCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        final Response response;
    }
}
