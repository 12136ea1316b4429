/*
 * Builds an OkHttp certificate chain cleaner on Android's trust manager extensions, which verify
 * the server chain against a hostname and return the verified chain.
 */
package tls

import android.net.http.X509TrustManagerExtensions
import okhttp3.internal.tls.CertificateChainCleaner
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

/**
 * A chain cleaner that uses [X509TrustManagerExtensions].
 */
internal class AndroidCertificateCleaner(
    @JvmField val trustManager: X509TrustManager,
    @JvmField val trustManagerExtensions: X509TrustManagerExtensions
) : CertificateChainCleaner() {

    override fun clean(
        chain: List<Certificate>,
        hostname: String
    ): List<Certificate> {
        // The cast assumes every certificate in the chain is X.509.
        @Suppress("UNCHECKED_CAST")
        val certificates = (chain as List<X509Certificate>).toTypedArray()

        try {
            // RSA is passed as the auth type, and the list returned by the platform is used as the
            // cleaned chain.
            @Suppress("USELESS_CAST", "UNCHECKED_CAST")
            val result = trustManagerExtensions
                .checkServerTrusted(certificates, "RSA", hostname) as List<Certificate>

            return result
        } catch (ce: CertificateException) {
            // Verification failures become SSLPeerUnverifiedException, keeping the original
            // exception as the cause.
            val ssle = SSLPeerUnverifiedException(ce.message)
            ssle.initCause(ce)
            throw ssle
        }
    }

    override fun equals(other: Any?): Boolean {
        // Equality and hash use trust manager identity, so two cleaners are equal exactly when
        // they share one instance.
        return other is AndroidCertificateCleaner &&
            other.trustManager === this.trustManager
    }

    override fun hashCode(): Int {
        return System.identityHashCode(trustManager)
    }
}
