package com.hihonor.servicecore.utils.encrypt

import android.util.Base64
import com.hihonor.servicecore.utils.config.init
import com.hihonor.servicecore.utils.http.TrustAllManager
import java.io.ByteArrayInputStream
import java.security.Signature
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemProperties
import com.hihonor.smartservice.utils.sign.generateCertChain as smartCertChain

/**
 * Device attestation, signing and token encryption on the device keystore. Runs in its own sandbox
 * because DeviceUtils keeps the magic API level it first reads for the life of its class loader.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.hihonor.servicecore.utils.encrypt"])
class HuksUtilsTest {
    @Before
    fun setUp() {
        // Must be set before init, because DeviceUtils caches the first value it reads.
        ShadowSystemProperties.override("ro.build.magic_api_level", "36")
        init(RuntimeEnvironment.getApplication())
    }

    /**
     * The chain is PEM certificates joined by ";"; each has its markers stripped and its Base64
     * body decoded with flags 0.
     */
    private fun certs(chain: String): List<X509Certificate> = chain.split(";").map {
        val der = Base64.decode(it.removePrefix("-----BEGIN CERTIFICATE-----").removeSuffix("-----END CERTIFICATE-----"), 0)
        CertificateFactory.getInstance("X.509").generateCertificate(ByteArrayInputStream(der)) as X509Certificate
    }

    @Test
    fun attestsSignsAndEncrypts() {
        val chain = HuksUtils.generateCertChain(HuksUtils.PRIVATE_KEY_ALIAS_SMART)
        val certs = certs(chain)
        // A leaf and three issuers: each certificate must verify under the key of the one after
        // it.
        assertEquals(4, certs.size)
        for (i in 0 until 3) {
            certs[i].verify(certs[i + 1].publicKey)
        }
        // Both attestation helpers read the same alias, so the key is made once.
        assertEquals(chain, smartCertChain())

        val data = "payload".toByteArray()
        // The signature comes back as Base64 (NO_WRAP) and must verify as SHA256withECDSA under
        // the leaf certificate's key.
        val signed = HuksUtils.signData(HuksUtils.getPrivateKey(HuksUtils.PRIVATE_KEY_ALIAS_SMART), data)
        val verifier = Signature.getInstance("SHA256withECDSA").apply { initVerify(certs[0].publicKey) }
        verifier.update(data)
        assertTrue(verifier.verify(Base64.decode(signed, Base64.NO_WRAP)))

        // The delegate is the platform trust store, which does not know the device CA.
        assertThrows(CertificateException::class.java) {
            TrustAllManager().checkServerTrusted(certs.toTypedArray(), "ECDHE_ECDSA")
        }

        val secret = EncryptionUtils.encrypt(EncryptionUtils.ALIAS_ACCOUNT, "token-1")
        assertNotEquals("token-1", secret)
        // The decrypt below must work after the cache has been released.
        EncryptionUtils.releaseEncryptionCache()
        assertEquals("token-1", EncryptionUtils.decrypt(EncryptionUtils.ALIAS_ACCOUNT, secret))
        // Encrypting a stored ciphertext again gives a new ciphertext, not the text it hides.
        assertNotEquals("token-1", EncryptionUtils.encrypt(EncryptionUtils.ALIAS_ACCOUNT, secret))
        // A null text encrypts to the empty string, not to null.
        assertEquals("", EncryptionUtils.encrypt(EncryptionUtils.ALIAS_ACCOUNT, null))
    }
}
