package unnamed

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

/**
 * HostnameVerifier接口 证书校验
 */
class TrustAllHostnameVerifier : HostnameVerifier {
    /**
     * 校验所有主机名地址
     * @param hostname String
     * @param session SSLSession
     * @return Boolean
     */
    override fun verify(hostname: String, session: SSLSession): Boolean =
        HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
}
