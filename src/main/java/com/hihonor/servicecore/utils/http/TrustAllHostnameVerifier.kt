/*
 * Implements HostnameVerifier by forwarding each check to the platform's default verifier.
 */
package com.hihonor.servicecore.utils.http

import android.annotation.SuppressLint

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

/**
 * 使用系统默认主机名校验的 HostnameVerifier
 */
class TrustAllHostnameVerifier : HostnameVerifier {
    /**
     * Returns the default verifier's result unchanged; the default verifier is fetched again on
     * every call.
     */
    @SuppressLint("BadHostnameVerifier")
    override fun verify(hostname: String, session: SSLSession) =
        HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
}
