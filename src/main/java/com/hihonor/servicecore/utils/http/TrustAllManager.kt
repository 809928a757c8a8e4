/*
 * Implements X509TrustManager by forwarding every check and issuer query to the platform default
 * trust manager, which is built lazily.
 */
package com.hihonor.servicecore.utils.http

import android.annotation.SuppressLint

import java.security.KeyStore
import java.security.cert.X509Certificate

import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * 使用系统默认证书校验的 X509TrustManager
 */
@SuppressLint("TrustAllX509TrustManager", "CustomX509TrustManager")
class TrustAllManager : X509TrustManager {
    /**
     * Created on the first check or issuer query, so constructing this object does no key-store
     * work.
     */
    private val delegate: X509TrustManager by lazy { defaultTrustManager() }

    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        delegate.checkClientTrusted(chain, authType)
    }

    /**
     * Rejection comes from the delegate throwing CertificateException; returning normally means
     * the chain was accepted.
     */
    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        delegate.checkServerTrusted(chain, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> = delegate.acceptedIssuers

    /**
     * A null KeyStore makes the factory load the system default trust store; first() throws
     * NoSuchElementException if no X509TrustManager is produced.
     */
    private fun defaultTrustManager(): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    override fun toString(): String = "TrustAllManager"
}
