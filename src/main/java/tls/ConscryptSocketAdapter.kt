/*
 * Adapts Conscrypt sockets for OkHttp through Conscrypt's static helpers. The factory matches only
 * when Conscrypt is supported as a platform and the socket is a Conscrypt one; protocol lookup and
 * configuration each check the socket again, giving null or doing nothing for any other socket.
 */
package tls

import okhttp3.internal.platform.ConscryptPlatform
import okhttp3.internal.platform.Platform
import org.conscrypt.Conscrypt
import okhttp3.Protocol
import javax.net.ssl.SSLSocket
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.platform.android.SocketAdapter

internal class ConscryptSocketAdapter : SocketAdapter {
    companion object {
        val factory: DeferredSocketAdapter.Factory = object : DeferredSocketAdapter.Factory {
            override fun matchesSocket(socket: SSLSocket): Boolean {
                return ConscryptPlatform.isSupported && Conscrypt.isConscrypt(socket)
            }

            override fun create(socket: SSLSocket): SocketAdapter {
                return ConscryptSocketAdapter()
            }
        }
    }

    override fun matchesSocket(socket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(socket)
    }

    override fun isSupported(): Boolean {
        return ConscryptPlatform.isSupported
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        return when {
            // Unlike the Bouncy Castle adapter, a non-matching socket gives null instead of a cast
            // failure.
            matchesSocket(socket) ->
                Conscrypt.getApplicationProtocol(socket)
            else -> null
        }
    }

    override fun configureTlsExtensions(
        socket: SSLSocket,
        hostname: String?,
        protocols: List<Protocol>
    ) {
        // The hostname is not used here; only session tickets and ALPN are set.
        if (matchesSocket(socket)) {
            // Enable session tickets
            Conscrypt.setUseSessionTickets(socket, true)

            // Enable ALPN
            Conscrypt.setApplicationProtocols(socket,
                Platform.alpnProtocolNames(protocols).toTypedArray<String>())
        }
    }
}
