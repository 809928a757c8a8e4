/*
 * Produces a key-attestation certificate chain as one string and caches it in certChain.
 * generateCertChain installs the keystore provider and returns the cached or stored chain. Only
 * when that is blank does it generate an EC key pair under ALIAS with an attestation challenge and
 * read the chain again. Each step returns an empty string or false instead of throwing when
 * anything fails.
 */
package com.hihonor.smartservice.utils.sign

import android.annotation.SuppressLint
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.annotation.RequiresApi
import com.hihonor.android.security.keystore.HwUniversalKeyStoreProvider
import com.hihonor.servicecore.utils.Logger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.util.regex.Pattern

@SuppressLint("HardCodeDetector")
private const val TYPE_OF_KEY_STORE = "HwKeystore"
@SuppressLint("HardCodeDetector")
private const val KEY_MODULUS_SIZE = 256
private const val CERT_COUNT = 4
private const val ALIAS = "alias_smart_service_honor_ecc"
private const val CERT_END_TAG = "-----END CERTIFICATE-----;"
private const val CERT_BEGIN_TAG = "-----BEGIN CERTIFICATE-----"
private const val CHALLENGE = "challenge_smart_service"
private const val ALGORITHM_NAME = "SHA256withECDSA"
/**
 * Matches whitespace so the Base64 text, which Base64.DEFAULT wraps with newlines, becomes a
 * single line.
 */
private val PATTERN_FOR_REPLACE_ALL_BLANK_SPACE: Pattern = Pattern.compile("\\s*|\t|\r|\n")
private var certChain: String = ""
@RequiresApi(Build.VERSION_CODES.N)
@Synchronized
fun generateCertChain(): String {
    // Calls to this function run one at a time, so two callers cannot both find the chain blank
    // and generate keys together. Any Throwable, including one from the provider install, yields
    // "".
    return try {
        install()
        val cachedCert = getCertChain()
        if (!cachedCert.isBlank()) {
            cachedCert
        } else {
            val isGenerated = createdCertChain()
            if (isGenerated) {
                getCertChain()
            } else {
                ""
        } }
    } catch (e: Throwable) {
        Logger.e("HuksUtils", e)
        ""
    }
}

@RequiresApi(Build.VERSION_CODES.N)
private fun createdCertChain(): Boolean {
    val start = System.currentTimeMillis()
    return try {
        val keyPairGenerator =
            KeyPairGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_EC, HwUniversalKeyStoreProvider()
            )
        // The key signs and verifies with SHA-256 and is sized by KEY_MODULUS_SIZE. CHALLENGE is
        // passed as UTF-8 bytes so the attestation certificates carry it.
        val builder = KeyGenParameterSpec.Builder(
            ALIAS,
            KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
        )
            .setDigests(KeyProperties.DIGEST_SHA256)
            .setKeySize(KEY_MODULUS_SIZE)
            .setAttestationChallenge(CHALLENGE.toByteArray(Charsets.UTF_8))
        val spec = builder.build()
        keyPairGenerator.initialize(spec)
        val keyPair = keyPairGenerator.generateKeyPair()
        val end = System.currentTimeMillis()
        // Success means only that a key pair came back; the caller reads the chain afterwards.
        keyPair != null
    } catch (throwable: Throwable) {
        val end = System.currentTimeMillis()
        Logger.e("HuksUtils", throwable)
        false
    }
}

private fun install() {
    val start = System.currentTimeMillis()
    HwUniversalKeyStoreProvider.install()
    val end = System.currentTimeMillis()
}


private fun initCertChain(): String {
    val start = System.currentTimeMillis()
    return try {
        val keyStore = KeyStore.getInstance(TYPE_OF_KEY_STORE)
        keyStore.load(null)
        val certificates = keyStore.getCertificateChain(ALIAS)
        // A missing chain, or one with fewer than CERT_COUNT certificates, is treated as
        // unavailable and gives "".
        if(certificates == null || certificates.size < CERT_COUNT){
            ""
        } else {
            val certificationChain = StringBuilder()
            // Each certificate becomes CERT_BEGIN_TAG, its Base64 body and CERT_END_TAG, whose
            // trailing semicolon separates entries. For example, two certificates give
            // BEGIN…A…END;BEGIN…B…END; before the last semicolon is cut.
            for (certificate in certificates) {
                // 证书内容转为 Base64
                val encodeToString = Base64.encodeToString(certificate.encoded, Base64.DEFAULT)
                // 拼接证书
                certificationChain.append(CERT_BEGIN_TAG).append(PATTERN_FOR_REPLACE_ALL_BLANK_SPACE.matcher(encodeToString).replaceAll("")).append(CERT_END_TAG)
            }
            // 去掉末尾的分号
            val result = certificationChain.substring(0, certificationChain.length - 1)
            val end = System.currentTimeMillis()
            result
        }
    } catch (throwable: Throwable) {
        val end = System.currentTimeMillis()
        Logger.e("HuksUtils", throwable)
        ""
    }
}

fun getCertChain(): String {
    // Only non-blank results stay in the cache. An empty result is retried on the next call, which
    // is how generateCertChain re-reads the chain after creating the key.
    if (certChain.isBlank()) {
        certChain = initCertChain()
    }
    return certChain
}
