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
    @Override
    public final void satisfactionFailure(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request satisfactionFailure");
    }

    @Override
    public final void secureConnectEnd(Call realCall, Handshake handshake) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        Timber.Forest.d("Request secureConnectEnd");
    }

    @Override
    public final void secureConnectStart(Call realCall) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        Timber.Forest.d("Request secureConnectStart");
    }

    @Override
    public final void cacheConditionalHit(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request cacheConditionalHit");
    }

    @Override
    public final void cacheHit(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request cacheHit");
    }

    @Override
    public final void cacheMiss(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request cacheMiss");
    }

    @Override
    public final void callEnd(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request callEnd");
    }

    @Override
    public final void callFailed(Call call, IOException iOException) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request callFailed");
    }

    /**
     * begin() runs before the log line. Calls with no ProgressCallback tag on the request are
     * skipped by the null check.
     */
    @Override
    public final void callStart(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        ProgressCallback progressCallback = (ProgressCallback) ProgressCallback.class.cast(call.request().tag(ProgressCallback.class));
        if (progressCallback != null) {
            progressCallback.begin();
        }
        Timber.Forest.d("Request callStart");
    }

    @Override
    public final void canceled(Call call) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request canceled");
    }

    /**
     * This handler calls the superclass first and then logs. So do connectFailed, connectStart,
     * dnsEnd, dnsStart, proxySelectEnd, proxySelectStart, requestFailed and responseFailed. The
     * remaining handlers only log.
     */
    @Override
    public final void connectEnd(Call realCall, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        Intrinsics.checkNotNullParameter(inetSocketAddress, "inetSocketAddress");
        Intrinsics.checkNotNullParameter(proxy, "proxy");
        super.connectEnd(realCall, inetSocketAddress, proxy, protocol);
        Timber.Forest.d("Request connectEnd");
    }

    /**
     * Unlike every other handler, this one hands the IOException object to Timber instead of a
     * fixed message.
     */
    @Override
    public final void connectFailed(Call realCall, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException iOException) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        Intrinsics.checkNotNullParameter(inetSocketAddress, "inetSocketAddress");
        Intrinsics.checkNotNullParameter(proxy, "proxy");
        super.connectFailed(realCall, inetSocketAddress, proxy, protocol, iOException);
        Timber.Forest.d(iOException);
    }

    @Override
    public final void connectStart(Call realCall, InetSocketAddress inetSocketAddress, Proxy proxy) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        Intrinsics.checkNotNullParameter(inetSocketAddress, "inetSocketAddress");
        super.connectStart(realCall, inetSocketAddress, proxy);
        Timber.Forest.d("Request connectStart");
    }

    @Override
    public final void connectionAcquired(Call realCall, Connection connection) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        Timber.Forest.d("Request connectionAcquired");
    }

    @Override
    public final void connectionReleased(Call call, Connection connection) {
        Intrinsics.checkNotNullParameter(call, "call");
        Timber.Forest.d("Request connectionReleased");
    }

    @Override
    public final void dnsEnd(Call call, String str, List<InetAddress> list) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(str, "domainName");
        super.dnsEnd(call, str, (List) list);
        Timber.Forest.d("Request dnsEnd");
    }

    @Override
    public final void dnsStart(Call call, String str) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(str, "domainName");
        super.dnsStart(call, str);
        Timber.Forest.d("Request dnsStart");
    }

    @Override
    public final void proxySelectEnd(Call call, HttpUrl httpUrl, List<Proxy> list) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(httpUrl, "url");
        super.proxySelectEnd(call, httpUrl, (List) list);
        Timber.Forest.d("Request proxySelectEnd");
    }

    @Override
    public final void proxySelectStart(Call call, HttpUrl httpUrl) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(httpUrl, "url");
        super.proxySelectStart(call, httpUrl);
        Timber.Forest.d("Request proxySelectStart");
    }

    @Override
    public final void requestBodyEnd(Call realCall, long byteCount) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        Timber.Forest.d("Request requestBodyEnd");
    }

    @Override
    public final void requestBodyStart(Call realCall) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        Timber.Forest.d("Request requestBodyStart");
    }

    @Override
    public final void requestFailed(Call realCall, IOException iOException) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        Intrinsics.checkNotNullParameter(iOException, "ioe");
        super.requestFailed(realCall, iOException);
        Timber.Forest.d("Request requestFailed");
    }

    @Override
    public final void requestHeadersEnd(Call realCall, Request request) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        Timber.Forest.d("Request requestHeadersEnd");
    }

    @Override
    public final void requestHeadersStart(Call realCall) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        Timber.Forest.d("Request requestHeadersStart");
    }

    @Override
    public final void responseBodyEnd(Call realCall, long byteCount) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        Timber.Forest.d("Request responseBodyEnd");
    }

    /**
     * finish() fires when the response body starts, not at responseBodyEnd, so progress completes
     * before the body is read. Here too the callback is the request's ProgressCallback tag.
     */
    @Override
    public final void responseBodyStart(Call realCall) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        ProgressCallback progressCallback = (ProgressCallback) ProgressCallback.class.cast(realCall.request().tag(ProgressCallback.class));
        if (progressCallback != null) {
            progressCallback.finish();
        }
        Timber.Forest.d("Request responseBodyStart");
    }

    @Override
    public final void responseFailed(Call realCall, IOException iOException) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        Intrinsics.checkNotNullParameter(iOException, "ioe");
        super.responseFailed(realCall, iOException);
        Timber.Forest.d("Request responseFailed");
    }

    @Override
    public final void responseHeadersEnd(Call realCall, Response response) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        Timber.Forest.d("Request responseHeadersEnd");
    }

    @Override
    public final void responseHeadersStart(Call realCall) {
        Intrinsics.checkNotNullParameter(realCall, "call");
        Timber.Forest.d("Request responseHeadersStart");
    }
}
