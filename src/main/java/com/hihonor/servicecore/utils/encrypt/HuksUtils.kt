/*
 * Wraps the device key store and javax.crypto: it makes EC signing keys and returns their attested
 * certificate chains as text, makes RSA key pairs whose public key is exported and whose private
 * key decrypts, signs with a stored private key, and runs HMAC-SHA256 and AES-GCM with a string
 * secret. Key store work needs install() to register the provider before the TYPE_OF_KEY_STORE
 * store is opened. Chains flow from getCertChain(alias) into per-alias cache fields, which
 * generateCertChain checks before making a key. Failures are logged and turned into an empty
 * string or null, and most key store methods return early when DeviceUtils.isLowMagicVersion() is
 * true.
 */
package com.hihonor.servicecore.utils.encrypt

import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.annotation.RequiresApi
import com.hihonor.android.security.keystore.HwUniversalKeyStoreProvider
import com.hihonor.servicecore.utils.DeviceUtils
import com.hihonor.servicecore.utils.Logger
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.Key
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.ProviderException
import java.security.Signature
import java.security.SignatureException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.security.spec.AlgorithmParameterSpec
import java.util.Locale
import java.util.regex.Pattern
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import unnamed.HexUtils

/**
 * Key store helpers for certificate chains, signing and encryption.
 */
object HuksUtils {
    /**
     * Key aliases whose certificate chains get their own cache field; any other alias passed to
     * generateCertChain shares otherCertChain.
     */
    const val PRIVATE_KEY_ALIAS_SERVICE_CENTER = "alias_service_gallery_honor_ecc"

    const val PRIVATE_KEY_ALIAS_HOS = "alias_hos_honor_ecc"

    const val PRIVATE_KEY_ALIAS_HIBOARD = "alias_intelligent_honor_ecc"

    const val PRIVATE_KEY_ALIAS_SMART = "alias_smart_service_honor_ecc"

    private const val TAG = "HuksUtils"
    /**
     * A chain with fewer certificates than this is treated as absent, so generateCertChain goes on
     * to make a new key for that alias.
     */
    private const val CERT_COUNT = 4
    private const val CHALLENGE = "challenge_intelligent"
    private const val CERT_BEGIN_TAG = "-----BEGIN CERTIFICATE-----"
    /**
     * The trailing ";" separates certificates in the joined chain; getCertChain drops the last
     * character so the text does not end with it.
     */
    private const val CERT_END_TAG = "-----END CERTIFICATE-----;"
    private const val ALGORITHM_NAME = "SHA256withECDSA"
    private const val TYPE_OF_KEY_STORE = "HwKeystore"
    /**
     * Key size in bits for the EC signing key made by createdCertChain.
     */
    private const val KEY_MODULUS_SIZE = 256
    /**
     * Removes all whitespace, including the line breaks that Base64.DEFAULT puts into its output,
     * so encoded values come out as one unbroken line.
     */
    private val PATTERN_FOR_REPLACE_ALL_BLANK_SPACE = Pattern.compile("\\s*|\t|\r|\n")
    /**
     * Cause of the last failure in generateCertChain or createdCertChain, exposed by getErrorMsg;
     * each successful return from generateCertChain resets it to empty.
     */
    private var errorMsg: String = ""
    /**
     * Per-alias chain caches: blank means not yet read, so a failed read is tried again on the
     * next call, while a non-blank value is kept for the life of the object.
     */
    private var certChain = ""
    private var hosCertChain = ""
    private var hiBoardCertChain = ""
    var otherCertChain = ""
        private set
    private var smartCertChain = ""
    /**
     * Must agree with the PKCS1 padding that createdPublicKey sets on the key, or decryptByKey
     * fails in init or doFinal.
     */
    private const val PUBLIC_KEY_ALGORITHM_NAME = "RSA/ECB/PKCS1Padding"

    /**
     * Generate the certificate chain of the private key.
     *
     * @return certificate chain.
     */
    @Synchronized
    @RequiresApi(Build.VERSION_CODES.N)
    fun generateCertChain(privateKeyAlias: String): String {
        // The empty result here comes with an empty errorMsg, so callers cannot tell it from
        // success by getErrorMsg alone.
        if (DeviceUtils.isLowMagicVersion()) {
            errorMsg = ""
            return ""
        }
        try {
            // The provider must be registered before any cached getter or getCertChain(alias)
            // opens the key store.
            install()
        } catch (e: Throwable) {
            Logger.e(TAG, e)
            errorMsg = e.toString()
            return ""
        }
        // Returns a cached or readable chain when a key already exists for the alias; only when
        // nothing is found does it fall through to key creation.
        when (privateKeyAlias) {
            PRIVATE_KEY_ALIAS_SERVICE_CENTER -> if (getCertChain().isNotBlank()) {
                errorMsg = ""
                return getCertChain()
            }
            PRIVATE_KEY_ALIAS_HIBOARD -> if (getHiBoardCertChain().isNotBlank()) {
                errorMsg = ""
                return getHiBoardCertChain()
            }
            PRIVATE_KEY_ALIAS_HOS -> if (getHosCertChain().isNotBlank()) {
                errorMsg = ""
                return getHosCertChain()
            }
            PRIVATE_KEY_ALIAS_SMART -> if (getSmartCertChain().isNotBlank()) {
                errorMsg = ""
                return getSmartCertChain()
            }
            else -> {
                // otherCertChain holds the chain last read for an alias outside the four named
                // ones. It is read again for each such alias, so each gets its own chain.
                otherCertChain = getCertChain(privateKeyAlias)
                if (otherCertChain.isNotBlank()) {
                    errorMsg = ""
                    return otherCertChain
                }
            }
        }
        // On failure errorMsg keeps the cause that createdCertChain stored.
        if (!createdCertChain(privateKeyAlias)) {
            return ""
        }
        errorMsg = ""
        // Reads the chain of the new key and, for the four named aliases, fills the matching
        // cache.
        return getCertChains(privateKeyAlias)
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private fun createdCertChain(privateKeyAlias: String): Boolean {
        if (DeviceUtils.isLowMagicVersion()) {
            return false
        }
        val timeStart = System.currentTimeMillis()
        var isCreatKeySuccess = false
        try {
            // The provider instance is passed directly, so the generator comes from it.
            val keyPairGeneratorSpi = KeyPairGenerator.getInstance("EC", HwUniversalKeyStoreProvider())
            val builder: KeyGenParameterSpec.Builder =
                KeyGenParameterSpec.Builder(
                    privateKeyAlias,
                    KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
                )
                    .setDigests(KeyProperties.DIGEST_SHA256).setKeySize(KEY_MODULUS_SIZE)
            // Setting an attestation challenge makes the key store return an attestation
            // certificate chain for the key, which is what getCertChain expects to hold at least
            // CERT_COUNT certificates.
            builder.setAttestationChallenge(
                CHALLENGE.toByteArray(Charsets.UTF_8)
            )
            val spec: AlgorithmParameterSpec = builder.build()
            keyPairGeneratorSpi.initialize(spec)
            val keyPair = keyPairGeneratorSpi.generateKeyPair()
            if (keyPair != null) {
                isCreatKeySuccess = true
            }
            val timeEnd = System.currentTimeMillis()
        } catch (e: Throwable) {
            val timEnd = System.currentTimeMillis()
            Logger.e(TAG, e)
            errorMsg = e.toString()
        }
        return isCreatKeySuccess
    }

    /**
     * Get the public key.
     *
     * @param publicKeyAlias alias of the key pair.
     * @return The public key in BASE64 format.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    fun generatePublicKey(publicKeyAlias: String): String? {
        if (DeviceUtils.isLowMagicVersion()) {
            return null
        }
        try {
            install()
        } catch (e: Throwable) {
            Logger.e(TAG, e)
            return null
        }
        // An existing key under the alias is reused, so repeated calls return the same public key
        // text.
        val publicKey = getPublicKey(publicKeyAlias)
        if (publicKey != null) {
            return PATTERN_FOR_REPLACE_ALL_BLANK_SPACE.matcher(
                Base64.encodeToString(publicKey.encoded, Base64.DEFAULT)
            ).replaceAll("")
        }

        // Only when no certificate is found under the alias is a new RSA key pair made, and the
        // public key is then read back from the key store.
        return if (!createdPublicKey(publicKeyAlias)) {
            null
        } else PATTERN_FOR_REPLACE_ALL_BLANK_SPACE.matcher(
            Base64.encodeToString(
                getPublicKey(publicKeyAlias)?.encoded.takeIf { puk ->
                    puk != null
                },
                Base64.DEFAULT
            )
        ).replaceAll("")
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private fun createdPublicKey(publicKeyAlias: String): Boolean {
        if (DeviceUtils.isLowMagicVersion()) {
            return false
        }
        try {
            // Makes an RSA pair for encrypt and decrypt with PKCS1 padding, the pair decryptByKey
            // uses.
            val keyPairGeneratorSpi = KeyPairGenerator.getInstance("RSA", HwUniversalKeyStoreProvider())
            val builder = KeyGenParameterSpec.Builder(
                publicKeyAlias,
                KeyProperties.PURPOSE_ENCRYPT
                    or KeyProperties.PURPOSE_DECRYPT
            )
                .setDigests(KeyProperties.DIGEST_SHA256)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
            val spec = builder.build()
            keyPairGeneratorSpi.initialize(spec)
            val keyPair = keyPairGeneratorSpi.generateKeyPair()
            return keyPair != null
        } catch (e: NoSuchAlgorithmException) {
            Logger.w(TAG, e)
        } catch (e: InvalidAlgorithmParameterException) {
            Logger.w(TAG, e)
        } catch (e: ProviderException) {
            Logger.w(TAG, e)
        }
        return false
    }

    /**
     * The decryptByKey function.
     *
     * @param publicKeyAlias The publicKeyAlias of the app.
     * @param data The data of the string format.
     * @return the decrypted string.
     */
    fun decryptByKey(publicKeyAlias: String, data: String?): String {
        var byteArrayDecryptRes = ""
        // Null or blank input returns "" without touching the key store.
        if (data.isNullOrBlank()) {
            return byteArrayDecryptRes
        }
        try {
            // No install() here, so this works only if a provider for TYPE_OF_KEY_STORE is already
            // registered; otherwise getInstance throws, which is caught and gives "".
            val keyStore = KeyStore.getInstance(TYPE_OF_KEY_STORE)
            keyStore.load(null)
            val privateKeyEntry =
                keyStore.getEntry(publicKeyAlias, null) as KeyStore.PrivateKeyEntry
            val privateKey: PrivateKey = privateKeyEntry.privateKey
            val cipherInput: Cipher = Cipher.getInstance(PUBLIC_KEY_ALGORITHM_NAME)
            cipherInput.init(Cipher.DECRYPT_MODE, privateKey)
            // Input is Base64 text of RSA cipher text made with the public key from
            // generatePublicKey; the plain bytes are read as UTF-8.
            val cipherData = cipherInput.doFinal(Base64.decode(data, Base64.DEFAULT))

            byteArrayDecryptRes = String(cipherData, Charsets.UTF_8)
        } catch (e: Exception) {
            Logger.e(TAG, "decryptByKey error : $e")
        }
        return byteArrayDecryptRes
    }

    /**
     * Obtain the certificate chain of the private key.
     *
     * @return the certificate chain.
     */
    fun getCertChain(): String {

        // First call reads the service-center chain from the key store; later calls return the
        // cached text.
        if (certChain.isBlank()) {
            certChain = getCertChain(PRIVATE_KEY_ALIAS_SERVICE_CENTER)
        }
        return certChain
    }

    /**
     * Obtain the certificate chain of the private key.
     *
     * @return the certificate chain.
     */
    fun getSmartCertChain(): String {
        if (smartCertChain.isBlank()) {
            smartCertChain = getCertChain(PRIVATE_KEY_ALIAS_SMART)
        }
        return smartCertChain
    }

    /**
     * Obtain the certificate chain of the private key.
     *
     * @return the certificate chain.
     */
    fun getHosCertChain(): String {
        if (hosCertChain.isBlank()) {
            hosCertChain = getCertChain(PRIVATE_KEY_ALIAS_HOS)
        }
        return hosCertChain
    }

    /**
     * Obtain the certificate chain of the private key.
     *
     * @return the certificate chain.
     */
    fun getHiBoardCertChain(): String {
        if (hiBoardCertChain.isBlank()) {
            hiBoardCertChain = getCertChain(PRIVATE_KEY_ALIAS_HIBOARD)
        }
        return hiBoardCertChain
    }

    /**
     * Obtain the certificate chain of the private key.
     *
     * @param privateKeyAlias privateKeyAlias key of the certificate chain.
     * @return the certificate chain.
     */
    private fun getCertChain(privateKeyAlias: String): String {
        // Reads the chain for the alias and joins each certificate as CERT_BEGIN_TAG, single-line
        // Base64 of its DER bytes, CERT_END_TAG.
        if (DeviceUtils.isLowMagicVersion()) {
            return ""
        }
        val timeStart = System.currentTimeMillis()
        try {
            val keyStore = KeyStore.getInstance(TYPE_OF_KEY_STORE)
            keyStore.load(null)
            val certChain = keyStore.getCertificateChain(privateKeyAlias)
            // A missing alias gives null here, and a short chain counts as missing too; both give
            // "".
            if (certChain == null || certChain.size < CERT_COUNT) {
                return ""
            }
            val sb = StringBuilder()
            for (cert in certChain) {
                val certBase64 = Base64.encodeToString(cert.encoded, Base64.DEFAULT)
                sb.append(CERT_BEGIN_TAG)
                    .append(PATTERN_FOR_REPLACE_ALL_BLANK_SPACE.matcher(certBase64).replaceAll(""))
                    .append(CERT_END_TAG)
            }
            // With two certificates A and B the builder holds BEGIN…A…END; BEGIN…B…END; and this
            // drops the last ";", giving BEGIN…A…END;BEGIN…B…END, so ";" splits the chain into
            // certificates.
            val certChainValue = sb.substring(0, sb.length - 1)
            val timeEnd = System.currentTimeMillis()
            return certChainValue
        } catch (e: Throwable) {
            val timEnd = System.currentTimeMillis()
            Logger.e(TAG, e)
            return ""

        }
    }

    /**
     * The encryptByHmacSHA256 function.
     *
     * @param secret The secret of the string format.
     * @param data The data of the string format.
     * @return the upper-case hex HMAC of the data.
     */
    fun encryptByHmacSHA256(secret: String?, data: String): String {
        var byteArrayEncryptRes = ""
        // A null or blank secret returns "" at once; an empty data string is still signed.
        if (secret.isNullOrBlank()) {
            Logger.e(TAG, "encryptByHmacSHA256: secret is null, encrypt failed")
            return byteArrayEncryptRes
        }
        try {
            //byteArray of hmac sha256 encrypt.
            val secretKey: Key = SecretKeySpec(
                secret.toByteArray(Charsets.UTF_8),
                "HmacSHA256"
            )
            val mac = Mac.getInstance("HmacSHA256")
            mac.init(secretKey)
            // HMAC-SHA256 gives 32 bytes, turned into hex text and upper-cased with the default
            // locale.
            byteArrayEncryptRes = HexUtils.byteArray2HexStr(mac.doFinal(data.toByteArray(Charsets.UTF_8)))
                .uppercase(Locale.getDefault())
        } catch (e: Exception) {
            Logger.e(TAG, "encryptByHmacSHA256 error : $e")
        }
        return byteArrayEncryptRes
    }


    /**
     * private key sign.
     *
     * @param privateKey private key.
     * @param data byte array data.
     * @return Base64 to string.
     */
    fun signData(privateKey: Key?, data: ByteArray): String {
        // Returns "" when the key is null, the version check fails, or signing throws; otherwise
        // the Base64 signature.
        if (DeviceUtils.isLowMagicVersion()) {
            return ""
        }
        var signLabel = ""
        try {
            val startTime = System.currentTimeMillis()
            if (privateKey == null) {
                Logger.e(TAG, "signData: privateKey is null, Signature failed")
                return signLabel
            }
            // SHA256withECDSA needs an EC private key such as the one createdCertChain makes and
            // getPrivateKey returns.
            val signature = Signature.getInstance(ALGORITHM_NAME, HwUniversalKeyStoreProvider())
            val getInstanceTime = System.currentTimeMillis() - startTime
            val initStartTime = System.currentTimeMillis()
            // A key that is not a PrivateKey throws ClassCastException here, caught by the final
            // Throwable clause.
            signature.initSign(privateKey as PrivateKey)
            val initTime = System.currentTimeMillis() - initStartTime
            val updateStartTime = System.currentTimeMillis()
            signature.update(data)
            val updateTime = System.currentTimeMillis() - updateStartTime
            val signStartTime = System.currentTimeMillis()
            val signData = signature.sign()
            // NO_WRAP gives single-line Base64, so no whitespace removal is needed here, unlike
            // the DEFAULT encodings elsewhere.
            signLabel = Base64.encodeToString(signData, Base64.NO_WRAP)
            val singTime = System.currentTimeMillis() - signStartTime
            val len = data.size
        } catch (e: KeyStoreException) {
            Logger.e(TAG, e)
        } catch (e: IOException) {
            Logger.e(TAG, e)
        } catch (e: CertificateException) {
            Logger.e(TAG, e)
        } catch (e: NoSuchAlgorithmException) {
            Logger.e(TAG, e)
        } catch (e: UnrecoverableKeyException) {
            Logger.e(TAG, e)
        } catch (e: InvalidKeyException) {
            Logger.e(TAG, e)
        } catch (e: SignatureException) {
            Logger.e(TAG, e)
        } catch (e: NoSuchMethodException) {
            Logger.e(TAG, e)
        } catch (e: NoClassDefFoundError) {
            Logger.e(TAG, e)
        } catch (e: ProviderException) {
            Logger.e(TAG, e)
        } catch (e: Throwable) {
            // Catches everything the clauses above miss, so this method never throws.
            Logger.e(TAG, e)
        }
        return signLabel
    }

    /**
     * Obtain the private key from the key store.
     *
     * @param privateKeyAlias alias of the private key.
     * @return The private key.
     */
    fun getPrivateKey(privateKeyAlias: String): Key? {
        if (DeviceUtils.isLowMagicVersion()) {
            return null
        }
        var privateKey: Key? = null
        try {
            val startLoadTime = System.currentTimeMillis()
            // Registers the provider before opening the key store; any failure, including in
            // install, yields null.
            install()
            val keyStore = KeyStore.getInstance(TYPE_OF_KEY_STORE)
            keyStore.load(null)
            // No password is passed; the result is null when the alias has no key.
            privateKey = keyStore.getKey(privateKeyAlias, null)
            val loadPublicKeyTime = System.currentTimeMillis() - startLoadTime
        } catch (e: Throwable) {
            Logger.e(TAG, e)
        }
        return privateKey
    }

    /**
     * Used after a key was just made: named aliases go through their cached getters, so the new
     * chain fills the cache.
     */
    private fun getCertChains(privateKeyAlias: String): String {
        if (DeviceUtils.isLowMagicVersion()) {
            return ""
        }
        when (privateKeyAlias) {
            PRIVATE_KEY_ALIAS_SERVICE_CENTER -> return getCertChain()
            PRIVATE_KEY_ALIAS_HIBOARD -> return getHiBoardCertChain()
            PRIVATE_KEY_ALIAS_HOS -> return getHosCertChain()
            PRIVATE_KEY_ALIAS_SMART -> return getSmartCertChain()
            else -> {
                // Other aliases are read straight from the key store and the result is kept in
                // otherCertChain.
                otherCertChain = getCertChain(privateKeyAlias)
            }
        }
        return otherCertChain
    }

    /**
     * Returns the public key from the certificate stored under the alias, or null when there is
     * none or the key store fails.
     */
    private fun getPublicKey(publicKeyAlias: String): Key? {
        if (DeviceUtils.isLowMagicVersion()) {
            return null
        }
        return try {
            val keyStore = KeyStore.getInstance(TYPE_OF_KEY_STORE)
            keyStore.load(null)
            val certificate = keyStore.getCertificate(publicKeyAlias)?: null
            certificate?.publicKey
        } catch (e: KeyStoreException) {
            Logger.w(TAG, e)
            null
        } catch (e: NoSuchAlgorithmException) {
            Logger.w(TAG, e)
            null
        } catch (e: CertificateException) {
            Logger.w(TAG, e)
            null
        } catch (e: IOException) {
            Logger.w(TAG, e)
            null
        }
    }

    /**
     * Registers the provider so that KeyStore.getInstance(TYPE_OF_KEY_STORE) can find it;
     * exceptions go to the caller.
     */
    private fun install() {
        val startInsTime = System.currentTimeMillis()
        HwUniversalKeyStoreProvider.install()
        val endInsTime = System.currentTimeMillis()
    }

    /**
     * The encryptBy function.
     *
     * @param secret The secret of the string format.
     * @param data The data of the string format.
     * @return the IV and cipher text in BASE64 format.
     */
    fun encryptByAesGcm(secret: String?, data: String?): String {
        var byteAesGcmEncrypt = ""
        // Both inputs must be non-blank, otherwise "" is returned.
        if (secret.isNullOrBlank() || data.isNullOrBlank()) {
            Logger.e(TAG, "encrypt: secret or data is NullOrBlank, encrypt failed")
            return byteAesGcmEncrypt
        }
        try {
            val timeStart = System.currentTimeMillis()
            // The UTF-8 bytes of the secret are the AES key, so their count must be a valid AES
            // key length such as 16 or 32; any other length makes init throw and the result is "".
            val sks: Key = SecretKeySpec(secret.toByteArray(Charsets.UTF_8), "AES")
            val encryptCipher = Cipher.getInstance("AES/GCM/NoPadding")
            // No IV is passed, so the cipher makes a random one, read back on the next line and
            // sent with the cipher text.
            encryptCipher.init(Cipher.ENCRYPT_MODE, sks)
            val randomIv = encryptCipher.iv
            val cipherBytesAfterEncrypt = encryptCipher.doFinal(
                data.toByteArray(
                    Charsets.UTF_8
                )
            )
            // Layout is IV followed by cipher text with the GCM tag, the layout decryptByAesGcm
            // reads back.
            val compositeDataBytes = ByteArray(randomIv.size + cipherBytesAfterEncrypt.size)
            System.arraycopy(randomIv, 0, compositeDataBytes, 0, randomIv.size)
            System.arraycopy(
                cipherBytesAfterEncrypt,
                0,
                compositeDataBytes,
                randomIv.size,
                cipherBytesAfterEncrypt.size
            )
            // Flag 0 is Base64.DEFAULT, whose line breaks are removed on the next statement.
            byteAesGcmEncrypt =
                Base64.encodeToString(compositeDataBytes, 0)
            byteAesGcmEncrypt = PATTERN_FOR_REPLACE_ALL_BLANK_SPACE.matcher(byteAesGcmEncrypt)
                .replaceAll("")
            val timeEncrypt = System.currentTimeMillis() - timeStart
        } catch (e: Exception) {
            Logger.e(TAG, "encryptBy error : $e")
        }
        return byteAesGcmEncrypt
    }

    /**
     * The decryptByAesGcm function.
     *
     * @param secret The secret of the string format.
     * @param data The data of the string format.
     * @return the decrypted string.
     */
    fun decryptByAesGcm(secret: String?, data: String?): String {
        var byteAesGcmDecryptRes = ""
        if (secret.isNullOrBlank() || data.isNullOrBlank()) {
            Logger.e(TAG, "decrypt: secret or data is NullOrBlank, encrypt failed")
            return byteAesGcmDecryptRes
        }
        try {
            val timeStart = System.currentTimeMillis()
            val sks: Key = SecretKeySpec(secret.toByteArray(Charsets.UTF_8), "AES")
            val decryptCipher = Cipher.getInstance("AES/GCM/NoPadding")

            // Input is the Base64 text made by encryptByAesGcm with the same secret.
            val contentByte = Base64.decode(data, Base64.DEFAULT)
            if (contentByte.size < 8) {
                Logger.e(TAG, "decrypt error size")
                return byteAesGcmDecryptRes
            }
            // The first 12 bytes are the IV, the rest is the cipher text.
            decryptCipher.init(Cipher.DECRYPT_MODE, sks, GCMParameterSpec(128, contentByte, 0, 12))
            // The GCM tag of 128 bits sits at the end of the cipher text; a wrong secret or
            // altered data fails the tag check, throws, and returns "".
            val info = decryptCipher.doFinal(contentByte, 12, contentByte.size - 12)
            val timeDecrypt = System.currentTimeMillis() - timeStart
            byteAesGcmDecryptRes = String(info, Charsets.UTF_8)
        } catch (e: Exception) {
            Logger.e(TAG, "decrypt error : $e")
        }
        return byteAesGcmDecryptRes
    }

    /**
     * Empty after a successful generateCertChain; otherwise holds the text of the last caught
     * failure.
     */
    fun getErrorMsg() = errorMsg
}
