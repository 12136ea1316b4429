/*
 * Adapts Android's platform SSL sockets for OkHttp on API 29 and later: it reports the ALPN
 * protocol the handshake chose and, when configuring, turns on session tickets and offers the
 * client's protocol list.
 */
package tls

import android.net.ssl.SSLSockets
import android.os.Build
import okhttp3.internal.platform.Platform
import okhttp3.Protocol
import java.io.IOException
import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.android.SocketAdapter

internal class AndroidSocketAdapter : SocketAdapter {
    companion object {}

    override fun matchesSocket(socket: SSLSocket): Boolean {
        return SSLSockets.isSupportedSocket(socket)
    }

    override fun isSupported(): Boolean {
        return Platform.isAndroid && Build.VERSION.SDK_INT >= 29
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        return when (val protocol = socket.applicationProtocol) {
            // An empty protocol string is mapped to null, meaning none was negotiated.
            null, "" -> null
            else -> protocol
        }
    }

    override fun configureTlsExtensions(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        try {
            SSLSockets.setUseSessionTickets(socket, true)

            val sslParameters = socket.sslParameters
            sslParameters.applicationProtocols =
                Platform.alpnProtocolNames(protocols).toTypedArray<String>()
            // The parameters are read, changed and set back, since the getter returns a copy.
            socket.sslParameters = sslParameters
        } catch (illegalArgumentException: IllegalArgumentException) {
            // The platform's IllegalArgumentException is rethrown as an IOException.
            throw IOException("Android internal error", illegalArgumentException)
        }
    }
}
