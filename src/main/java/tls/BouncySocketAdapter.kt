/*
 * Lets OkHttp drive Bouncy Castle JSSE sockets: the factory matches a BCSSLSocket only when the
 * Bouncy Castle platform is supported and creates the adapter on demand through
 * DeferredSocketAdapter. The adapter reads the negotiated ALPN protocol and writes the offered
 * protocols into the socket's parameters.
 */
package tls

import okhttp3.internal.platform.BouncyCastlePlatform
import org.bouncycastle.jsse.BCSSLSocket
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter

internal class BouncySocketAdapter : SocketAdapter {
    companion object {
        val factory: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
            override fun matchesSocket(socket: SSLSocket): Boolean {
                return BouncyCastlePlatform.isSupported && socket is BCSSLSocket
            }

            override fun create(socket: SSLSocket): SocketAdapter {
                return BouncySocketAdapter()
            }
        }
    }
    override fun matchesSocket(socket: SSLSocket): Boolean = socket is BCSSLSocket

    override fun isSupported(): Boolean = BouncyCastlePlatform.isSupported

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        // This relies on callers passing a matching socket; any other socket type fails the cast.
        return when (val protocol = (socket as BCSSLSocket).applicationProtocol) {
            null, "", -> null
            else -> protocol
        }
    }

    override fun configureTlsExtensions(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // Any other socket type is left unchanged.
        if (!matchesSocket(socket)) return

        val bcSslSocket = socket as BCSSLSocket

        val sslParameters = bcSslSocket.parameters
        sslParameters.applicationProtocols =
            Platform.alpnProtocolNames(protocols).toTypedArray<String>()
        // Assigned back so the updated protocol list takes effect on the socket.
        bcSslSocket.parameters = sslParameters
    }
}
