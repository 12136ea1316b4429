package app.di;

import app.network.ProgressCallback;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

/**
 * Every event writes one message through km.a_2.a. Only f and w do more than log: they drive a
 * ProgressCallback that is looked up by its class on the request. The connect-failure handler i
 * logs the exception itself rather than a text.
 */
public final class LoggingEventListener extends ri.q_2 {
    @Override
    public final void A(ri.e_2 call, ri.f0_2 response) {
        di.k_2.f(call, "call");
        km.a_2.a.a("Request satisfactionFailure");
    }

    @Override
    public final void B(vi.e_2 realCall) {
        di.k_2.f(realCall, "call");
        km.a_2.a.a("Request secureConnectEnd");
    }

    @Override
    public final void C(vi.e_2 realCall) {
        di.k_2.f(realCall, "call");
        km.a_2.a.a("Request secureConnectStart");
    }

    @Override
    public final void a(ri.e_2 call, ri.f0_2 response) {
        di.k_2.f(call, "call");
        km.a_2.a.a("Request cacheConditionalHit");
    }

    @Override
    public final void b(ri.e_2 call, ri.f0_2 response) {
        di.k_2.f(call, "call");
        km.a_2.a.a("Request cacheHit");
    }

    @Override
    public final void c(ri.e_2 call) {
        di.k_2.f(call, "call");
        km.a_2.a.a("Request cacheMiss");
    }

    @Override
    public final void d(ri.e_2 call) {
        di.k_2.f(call, "call");
        km.a_2.a.a("Request callEnd");
    }

    @Override
    public final void e(ri.e_2 call, IOException iOException) {
        di.k_2.f(call, "call");
        km.a_2.a.a("Request callFailed");
    }

    /**
     * begin() runs before the log line. Calls with no ProgressCallback in call.d().f are skipped
     * by the null check.
     */
    @Override
    public final void f(ri.e_2 call) {
        di.k_2.f(call, "call");
        ProgressCallback progressCallback = (ProgressCallback) ProgressCallback.class.cast(call.d().f.get(ProgressCallback.class));
        if (progressCallback != null) {
            progressCallback.begin();
        }
        km.a_2.a.a("Request callStart");
    }

    @Override
    public final void g(ri.e_2 call) {
        di.k_2.f(call, "call");
        km.a_2.a.a("Request canceled");
    }

    /**
     * This handler calls the superclass first and then logs. So do i, j, m, n, o, p, s and x. The
     * remaining handlers only log.
     */
    @Override
    public final void h(vi.e_2 realCall, InetSocketAddress inetSocketAddress, Proxy proxy, ri.z protocol) {
        di.k_2.f(realCall, "call");
        di.k_2.f(inetSocketAddress, "inetSocketAddress");
        di.k_2.f(proxy, "proxy");
        super.h(realCall, inetSocketAddress, proxy, protocol);
        km.a_2.a.a("Request connectEnd");
    }

    /**
     * Unlike every other handler, this one hands the IOException object to km.a_2.a.b instead of a
     * fixed message.
     */
    @Override
    public final void i(vi.e_2 realCall, InetSocketAddress inetSocketAddress, Proxy proxy, IOException iOException) {
        di.k_2.f(realCall, "call");
        di.k_2.f(inetSocketAddress, "inetSocketAddress");
        di.k_2.f(proxy, "proxy");
        super.i(realCall, inetSocketAddress, proxy, iOException);
        km.a_2.a.b(iOException);
    }

    @Override
    public final void j(vi.e_2 realCall, InetSocketAddress inetSocketAddress, Proxy proxy) {
        di.k_2.f(realCall, "call");
        di.k_2.f(inetSocketAddress, "inetSocketAddress");
        super.j(realCall, inetSocketAddress, proxy);
        km.a_2.a.a("Request connectStart");
    }

    @Override
    public final void k(vi.e_2 realCall, vi.i_2 connection) {
        di.k_2.f(realCall, "call");
        km.a_2.a.a("Request connectionAcquired");
    }

    @Override
    public final void l(ri.e_2 call, vi.i_2 connection) {
        di.k_2.f(call, "call");
        km.a_2.a.a("Request connectionReleased");
    }

    @Override
    public final void m(ri.e_2 call, String str, List<? extends InetAddress> list) {
        di.k_2.f(call, "call");
        di.k_2.f(str, "domainName");
        super.m(call, str, (List) list);
        km.a_2.a.a("Request dnsEnd");
    }

    @Override
    public final void n(ri.e_2 call, String str) {
        di.k_2.f(call, "call");
        di.k_2.f(str, "domainName");
        super.n(call, str);
        km.a_2.a.a("Request dnsStart");
    }

    @Override
    public final void o(ri.e_2 call, ri.u_2 httpUrl, List<? extends Proxy> list) {
        di.k_2.f(call, "call");
        di.k_2.f(httpUrl, "url");
        super.o(call, httpUrl, (List) list);
        km.a_2.a.a("Request proxySelectEnd");
    }

    @Override
    public final void p(ri.e_2 call, ri.u_2 httpUrl) {
        di.k_2.f(call, "call");
        di.k_2.f(httpUrl, "url");
        super.p(call, httpUrl);
        km.a_2.a.a("Request proxySelectStart");
    }

    @Override
    public final void q(vi.e_2 realCall) {
        di.k_2.f(realCall, "call");
        km.a_2.a.a("Request requestBodyEnd");
    }

    @Override
    public final void r(vi.e_2 realCall) {
        di.k_2.f(realCall, "call");
        km.a_2.a.a("Request requestBodyStart");
    }

    @Override
    public final void s(vi.e_2 realCall, IOException iOException) {
        di.k_2.f(realCall, "call");
        di.k_2.f(iOException, "ioe");
        super.s(realCall, iOException);
        km.a_2.a.a("Request requestFailed");
    }

    @Override
    public final void t(vi.e_2 realCall, ri.a0_2 request) {
        di.k_2.f(realCall, "call");
        km.a_2.a.a("Request requestHeadersEnd");
    }

    @Override
    public final void u(vi.e_2 realCall) {
        di.k_2.f(realCall, "call");
        km.a_2.a.a("Request requestHeadersStart");
    }

    @Override
    public final void v(vi.e_2 realCall) {
        di.k_2.f(realCall, "call");
        km.a_2.a.a("Request responseBodyEnd");
    }

    /**
     * finish() fires when the response body starts, not at responseBodyEnd, so progress completes
     * before the body is read. Here the callback comes from realCall.s.f rather than call.d().
     */
    @Override
    public final void w(vi.e_2 realCall) {
        di.k_2.f(realCall, "call");
        ProgressCallback progressCallback = (ProgressCallback) ProgressCallback.class.cast(realCall.s.f.get(ProgressCallback.class));
        if (progressCallback != null) {
            progressCallback.finish();
        }
        km.a_2.a.a("Request responseBodyStart");
    }

    @Override
    public final void x(vi.e_2 realCall, IOException iOException) {
        di.k_2.f(realCall, "call");
        di.k_2.f(iOException, "ioe");
        super.x(realCall, iOException);
        km.a_2.a.a("Request responseFailed");
    }

    @Override
    public final void y(vi.e_2 realCall, ri.f0_2 response) {
        di.k_2.f(realCall, "call");
        km.a_2.a.a("Request responseHeadersEnd");
    }

    @Override
    public final void z(vi.e_2 realCall) {
        di.k_2.f(realCall, "call");
        km.a_2.a.a("Request responseHeadersStart");
    }
}
