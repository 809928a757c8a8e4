/*
 * An X509TrustManager whose server check is delegated to the platform's default trust manager.
 * That manager is looked up once, on the first check, and reused after that.
 */
package unnamed

import android.annotation.SuppressLint
import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

@SuppressLint("TrustAllX509TrustManager")
class TrustAllManager : X509TrustManager {
    // Server certificates are validated by the platform's default trust manager
    private val defaultTrustManager: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the system's default trust anchors.
        factory.init(null as KeyStore?)
        // first() throws NoSuchElementException if the factory offers no X509TrustManager. That
        // error would surface from the first checkServerTrusted call.
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) {
    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) {
        // Any CertificateException raised by the default manager propagates unchanged to the TLS
        // caller.
        defaultTrustManager.checkServerTrusted(chain, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return arrayOf()
    }

    override fun toString(): String {
        return "TrustAllManager"
    }
}
