/*
 * OkHttp EventListener that reports each stage of a call as OkHttp raises it. The order runs from
 * callStart through proxy selection, DNS, connecting and TLS, connection acquisition, request
 * headers and body, response headers and body, and connection release, to callEnd or callFailed.
 * Cache outcomes and cancellation are reported as well. Most handlers pass a fixed "Request
 * <event>" text to km.a_2.a.a. The class declares no fields, so nothing is carried from one call
 * to the next inside the listener.
 */
package app.di;

import app.network.ProgressCallback;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

/**
 * Every event writes one message through Timber. Only callStart and responseBodyStart do more than
 * log: they drive a ProgressCallback that is looked up by its class on the request. The
 * connect-failure handler logs the exception itself rather than a text.
 */
public final class LoggingEventListener extends EventListener {
    /**
     * OkHttp raises this when a request limited to the cache cannot be served from it.
     */
    @Override
    public final void satisfactionFailure(Call call, Response response) {
        di.k_2.f(call, "call");
        km.a_2.a.a("Request satisfactionFailure");
    }

    @Override
    public final void secureConnectEnd(Call realCall, Handshake handshake) {
        di.k_2.f(realCall, "call");
        km.a_2.a.a("Request secureConnectEnd");
    }

    /**
     * This and secureConnectEnd fall between connectStart and connectEnd and only fire for TLS
     * connections.
     */
    @Override
    public final void secureConnectStart(Call realCall) {
        di.k_2.f(realCall, "call");
        km.a_2.a.a("Request secureConnectStart");
    }

    @Override
    public final void cacheConditionalHit(Call call, Response response) {
        di.k_2.f(call, "call");
        km.a_2.a.a("Request cacheConditionalHit");
    }

    @Override
    public final void cacheHit(Call call, Response response) {
        di.k_2.f(call, "call");
        km.a_2.a.a("Request cacheHit");
    }

    @Override
    public final void cacheMiss(Call call) {
        di.k_2.f(call, "call");
        km.a_2.a.a("Request cacheMiss");
    }

    /**
     * This is the last event of a successful call. The ProgressCallback is not touched here, since
     * finish() already ran at responseBodyStart.
     */
    @Override
    public final void callEnd(Call call) {
        di.k_2.f(call, "call");
        km.a_2.a.a("Request callEnd");
    }

    /**
     * This fires instead of callEnd. Only the event name is passed on, not the exception, and no
     * finish() is issued, so a call that fails before its response body starts has seen begin()
     * but not finish().
     */
    @Override
    public final void callFailed(Call call, IOException iOException) {
        di.k_2.f(call, "call");
        km.a_2.a.a("Request callFailed");
    }

    /**
     * begin() runs before the log line. Calls with no ProgressCallback tag on the request are
     * skipped by the null check.
     */
    @Override
    public final void callStart(Call call) {
        di.k_2.f(call, "call");
        // Request tags are keyed by class, so a callback attached under a different class key,
        // such as a subtype, is not found here and begin() is not called.
        ProgressCallback progressCallback = (ProgressCallback) ProgressCallback.class.cast(call.request().tag(ProgressCallback.class));
        if (progressCallback != null) {
            progressCallback.begin();
        }
        km.a_2.a.a("Request callStart");
    }

    /**
     * Cancellation can arrive at any point in the call, and it does not touch the
     * ProgressCallback.
     */
    @Override
    public final void canceled(Call call) {
        di.k_2.f(call, "call");
        km.a_2.a.a("Request canceled");
    }

    /**
     * This handler calls the superclass first and then logs. So do connectFailed, connectStart,
     * dnsEnd, dnsStart, proxySelectEnd, proxySelectStart, requestFailed and responseFailed. The
     * remaining handlers only log.
     */
    @Override
    public final void connectEnd(Call realCall, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        di.k_2.f(realCall, "call");
        di.k_2.f(inetSocketAddress, "inetSocketAddress");
        di.k_2.f(proxy, "proxy");
        super.connectEnd(realCall, inetSocketAddress, proxy, protocol);
        km.a_2.a.a("Request connectEnd");
    }

    /**
     * Unlike every other handler, this one hands the IOException object to Timber instead of a
     * fixed message.
     */
    @Override
    public final void connectFailed(Call realCall, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException iOException) {
        di.k_2.f(realCall, "call");
        di.k_2.f(inetSocketAddress, "inetSocketAddress");
        di.k_2.f(proxy, "proxy");
        super.connectFailed(realCall, inetSocketAddress, proxy, protocol, iOException);
        Timber.Forest.d(iOException);
    }

    @Override
    public final void connectStart(Call realCall, InetSocketAddress inetSocketAddress, Proxy proxy) {
        di.k_2.f(realCall, "call");
        di.k_2.f(inetSocketAddress, "inetSocketAddress");
        super.connectStart(realCall, inetSocketAddress, proxy);
        km.a_2.a.a("Request connectStart");
    }

    /**
     * For a new connection this comes after connectEnd. When a pooled connection is reused it
     * comes with no DNS or connect events at all.
     */
    @Override
    public final void connectionAcquired(Call realCall, Connection connection) {
        di.k_2.f(realCall, "call");
        km.a_2.a.a("Request connectionAcquired");
    }

    /**
     * This pairs with connectionAcquired, and a released connection may go back to the pool for
     * later calls.
     */
    @Override
    public final void connectionReleased(Call call, Connection connection) {
        di.k_2.f(call, "call");
        km.a_2.a.a("Request connectionReleased");
    }

    /**
     * This fires after dnsStart with the addresses resolved for domainName, and the list is handed
     * to the superclass as a raw List.
     */
    @Override
    public final void dnsEnd(Call call, String str, List<InetAddress> list) {
        di.k_2.f(call, "call");
        di.k_2.f(str, "domainName");
        super.dnsEnd(call, str, (List) list);
        km.a_2.a.a("Request dnsEnd");
    }

    @Override
    public final void dnsStart(Call call, String str) {
        di.k_2.f(call, "call");
        di.k_2.f(str, "domainName");
        super.dnsStart(call, str);
        km.a_2.a.a("Request dnsStart");
    }

    /**
     * Proxy selection comes before DNS, and the proxies chosen for url reach the superclass as a
     * raw List.
     */
    @Override
    public final void proxySelectEnd(Call call, HttpUrl httpUrl, List<Proxy> list) {
        di.k_2.f(call, "call");
        di.k_2.f(httpUrl, "url");
        super.proxySelectEnd(call, httpUrl, (List) list);
        km.a_2.a.a("Request proxySelectEnd");
    }

    @Override
    public final void proxySelectStart(Call call, HttpUrl httpUrl) {
        di.k_2.f(call, "call");
        di.k_2.f(httpUrl, "url");
        super.proxySelectStart(call, httpUrl);
        km.a_2.a.a("Request proxySelectStart");
    }

    /**
     * This only fires for requests with a body, after requestHeadersEnd.
     */
    @Override
    public final void requestBodyEnd(Call realCall, long byteCount) {
        di.k_2.f(realCall, "call");
        km.a_2.a.a("Request requestBodyEnd");
    }

    @Override
    public final void requestBodyStart(Call realCall) {
        di.k_2.f(realCall, "call");
        km.a_2.a.a("Request requestBodyStart");
    }

    /**
     * This fires when writing the request fails. The exception goes to the superclass, but only
     * the event text goes to km.a_2.a.a.
     */
    @Override
    public final void requestFailed(Call realCall, IOException iOException) {
        di.k_2.f(realCall, "call");
        di.k_2.f(iOException, "ioe");
        super.requestFailed(realCall, iOException);
        km.a_2.a.a("Request requestFailed");
    }

    @Override
    public final void requestHeadersEnd(Call realCall, Request request) {
        di.k_2.f(realCall, "call");
        km.a_2.a.a("Request requestHeadersEnd");
    }

    @Override
    public final void requestHeadersStart(Call realCall) {
        di.k_2.f(realCall, "call");
        km.a_2.a.a("Request requestHeadersStart");
    }

    /**
     * This fires once the whole body has been consumed, which may be long after responseBodyStart.
     */
    @Override
    public final void responseBodyEnd(Call realCall, long byteCount) {
        di.k_2.f(realCall, "call");
        km.a_2.a.a("Request responseBodyEnd");
    }

    /**
     * finish() fires when the response body starts, not at responseBodyEnd, so progress completes
     * before the body is read. Here too the callback is the request's ProgressCallback tag.
     */
    @Override
    public final void responseBodyStart(Call realCall) {
        di.k_2.f(realCall, "call");
        ProgressCallback progressCallback = (ProgressCallback) ProgressCallback.class.cast(realCall.request().tag(ProgressCallback.class));
        if (progressCallback != null) {
            progressCallback.finish();
        }
        km.a_2.a.a("Request responseBodyStart");
    }

    @Override
    public final void responseFailed(Call realCall, IOException iOException) {
        di.k_2.f(realCall, "call");
        di.k_2.f(iOException, "ioe");
        super.responseFailed(realCall, iOException);
        km.a_2.a.a("Request responseFailed");
    }

    /**
     * Unlike every sibling except connectFailed, the text goes straight to Timber.Forest.d rather
     * than through km.a_2.a.a.
     */
    @Override
    public final void responseHeadersEnd(Call realCall, Response response) {
        di.k_2.f(realCall, "call");
        Timber.Forest.d("Request responseHeadersEnd");
    }

    @Override
    public final void responseHeadersStart(Call realCall) {
        di.k_2.f(realCall, "call");
        km.a_2.a.a("Request responseHeadersStart");
    }
}
